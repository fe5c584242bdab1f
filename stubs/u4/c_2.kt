/*
 * Stand-in: u4.c_2 is tink's DeterministicAead primitive (AES256_SIV) as EncryptedSharedPreferences.create
 * gets it from its key keyset; nothing calls its members, so it only holds the keyset's key.
 */
@file:Suppress("ClassName")

package u4

class c_2(val key: ByteArray)
