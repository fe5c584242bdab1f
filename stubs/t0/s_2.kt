/*
 * Facade: t0.s_2 is androidx.compose.ui.input.pointer.PointerInputChange: b() isConsumed, d pressed,
 * h previousPressed.
 */
@file:Suppress("ClassName")

package t0

import androidx.compose.ui.input.pointer.PointerInputChange

typealias s_2 = PointerInputChange

fun PointerInputChange.b(): Boolean = isConsumed

val PointerInputChange.d: Boolean get() = pressed

val PointerInputChange.h: Boolean get() = previousPressed
