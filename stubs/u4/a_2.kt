/*
 * Stand-in: u4.a_2 is tink's Aead primitive (AES256_GCM) as EncryptedSharedPreferences.create gets it from
 * its value keyset; nothing calls its members, so it only holds the keyset's key.
 */
@file:Suppress("ClassName")

package u4

class a_2(val key: ByteArray)
