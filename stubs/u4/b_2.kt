/*
 * Stand-in: u4.b_2 is tink's KeyTemplates; a(name) is get(name), the template of the two key types
 * EncryptedSharedPreferences uses: AES256_SIV (64-byte key) and AES256_GCM (32-byte key).
 */
@file:Suppress("ClassName")

package u4

object b_2 {
    @JvmStatic
    fun a(name: String): KeyTemplate = when (name) {
        "AES256_SIV" -> KeyTemplate(name, 64)
        "AES256_GCM" -> KeyTemplate(name, 32)
        else -> throw java.security.GeneralSecurityException("cannot find key template: $name")
    }

    class KeyTemplate(val name: String, val keySize: Int)
}
