/*
 * Facade: R.d_2 is androidx.compose.runtime.collection.MutableVector: l() isEmpty, m() isNotEmpty, q its
 * content array, s its size.
 */
@file:Suppress("ClassName", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package R

import androidx.compose.runtime.collection.MutableVector

typealias d_2 = MutableVector<*>

fun MutableVector<*>.l(): Boolean = isEmpty()

fun MutableVector<*>.m(): Boolean = isNotEmpty()

val MutableVector<*>.q: Array<Any?> get() = content as Array<Any?>

val MutableVector<*>.s: Int get() = size
