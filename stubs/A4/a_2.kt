/*
 * Stand-in: A4.a_2 is tink-android's AndroidKeysetManager.Builder (a keysetName, b context, c prefFileName,
 * d masterKeyUri, f keyTemplate; a() is build()). The keyset is read from the preferences file under its
 * name, or made from the template with SecureRandom and stored there (hex, as SharedPrefKeysetWriter
 * writes); with no Android Keystore on this host it is kept unwrapped, as AndroidKeysetManager does when
 * the keystore can't be used. The built manager's a is its KeysetManager, c() the KeysetHandle, and r(class)
 * on the handle getPrimitive(class).
 */
@file:Suppress("ClassName")

package A4

import android.content.Context
import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.util.HexFormat

class a_2 {
    @JvmField var a: String? = null
    @JvmField var b: Context? = null
    @JvmField var c: String? = null
    @JvmField var d: String? = null
    @JvmField var f: u4.b_2.KeyTemplate? = null

    fun a(): AndroidKeysetManager {
        val context = b ?: throw IllegalArgumentException("need an Android context")
        val template = f ?: throw IllegalArgumentException("need a key template")
        val preferences = context.getSharedPreferences(c, Context.MODE_PRIVATE)
        val stored = preferences.getString(a, null)
        val key = if (stored != null) {
            HexFormat.of().parseHex(stored)
        } else {
            ByteArray(template.keySize).also { bytes ->
                SecureRandom().nextBytes(bytes)
                if (!preferences.edit().putString(a, HexFormat.of().formatHex(bytes)).commit()) {
                    throw java.io.IOException("Failed to write to SharedPreferences")
                }
            }
        }
        return AndroidKeysetManager(KeysetManager(KeysetHandle(template.name, key)))
    }

    class AndroidKeysetManager(@JvmField val a: KeysetManager)

    class KeysetManager(private val handle: KeysetHandle) {
        fun c(): KeysetHandle = handle
    }

    class KeysetHandle(val templateName: String, private val key: ByteArray) {
        fun r(primitive: Class<*>): Any = when (primitive) {
            u4.a_2::class.java -> u4.a_2(key)
            u4.c_2::class.java -> u4.c_2(key)
            else -> throw GeneralSecurityException("no primitive ${primitive.name} for $templateName")
        }
    }
}
