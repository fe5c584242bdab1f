/* Facade: t0.g_2 is androidx.compose.ui.input.pointer.PointerEvent: a its changes, b its type (raw value). */
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t0

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange

typealias g_2 = PointerEvent

val PointerEvent.a: List<PointerInputChange> get() = changes

val PointerEvent.b: Int get() = type.value
