/* Facade: u4.c_2 is tink's DeterministicAead, the primitive EncryptedSharedPreferences.create gets from its key keyset. */
@file:Suppress("ClassName")

package u4

typealias c_2 = com.google.crypto.tink.DeterministicAead
