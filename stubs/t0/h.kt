/* Facade: t0.h is androidx.compose.ui.input.pointer.PointerEventPass. */
@file:Suppress("ClassName")

package t0

typealias h = androidx.compose.ui.input.pointer.PointerEventPass
