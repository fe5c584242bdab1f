/* Facade: u4.a_2 is tink's Aead, the primitive EncryptedSharedPreferences.create gets from its value keyset. */
@file:Suppress("ClassName")

package u4

typealias a_2 = com.google.crypto.tink.Aead
