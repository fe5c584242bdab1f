// Facade: SavedStateHandle's minified member `a` = get(key) (androidx.lifecycle.SavedStateHandle), as
// ChatViewModel reads it.
@file:JvmName("SavedStateHandleNames")
package androidx.lifecycle

fun SavedStateHandle.a(key: String): Any? = get<Any?>(key)
