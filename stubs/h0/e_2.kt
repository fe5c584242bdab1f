/* Facade: h0.e_2 is androidx.compose.ui.geometry.Offset; a is its packed value (x's bits high, y's low). */
@file:Suppress("ClassName")

package h0

import androidx.compose.ui.geometry.Offset

typealias e_2 = Offset

val Offset.a: Long get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
