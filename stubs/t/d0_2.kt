/* Facade: t.d0_2 is androidx.compose.foundation.gestures.PressGestureScope (the receiver of a press handler). */
@file:Suppress("ClassName")

package t

typealias d0_2 = androidx.compose.foundation.gestures.PressGestureScope
