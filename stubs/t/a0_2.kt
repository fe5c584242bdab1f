/* Facade: t.a0_2 is androidx.compose.foundation.gestures.Orientation. */
@file:Suppress("ClassName")

package t

typealias a0_2 = androidx.compose.foundation.gestures.Orientation
