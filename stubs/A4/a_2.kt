/*
 * Facade: A4.a_2 is tink-android's AndroidKeysetManager.Builder with its with… setters inlined into field
 * writes: a keysetName, b context, c prefFileName, d masterKeyUri, f keyTemplate; a() is build(). A typealias
 * can't take those field writes (the real fields are private, and withSharedPref wants three of them at
 * once), so this small class holds them and a() hands them to a real Builder.
 * On the built AndroidKeysetManager, a is its keysetManager and c() that KeysetManager's getKeysetHandle();
 * r(class) on the handle is getPrimitive(class). The keysetManager field is private in tink 1.24.0, so a is
 * the closest public equivalent: KeysetManager.withKeysetHandle(getKeysetHandle()), a manager over the same
 * keyset.
 */
@file:Suppress("ClassName")

package A4

import android.content.Context
import com.google.crypto.tink.KeyTemplate
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.KeysetManager
import com.google.crypto.tink.integration.android.AndroidKeysetManager

class a_2 {
    @JvmField var a: String? = null
    @JvmField var b: Context? = null
    @JvmField var c: String? = null
    @JvmField var d: String? = null
    @JvmField var f: KeyTemplate? = null

    fun a(): AndroidKeysetManager {
        val builder = AndroidKeysetManager.Builder().withSharedPref(b, a, c)
        f?.let { builder.withKeyTemplate(it) }
        d?.let { builder.withMasterKeyUri(it) }
        return builder.build()
    }
}

/**
 * Each read makes a new KeysetManager; tink keeps one in the built manager.
 */
val AndroidKeysetManager.a: KeysetManager
    get() = KeysetManager.withKeysetHandle(keysetHandle)

fun KeysetManager.c(): KeysetHandle = keysetHandle

fun <P> KeysetHandle.r(primitive: Class<P>): P = getPrimitive(primitive)
