/* Facade: w.d_2 is androidx.compose.foundation.layout.Arrangement.Vertical. */
@file:Suppress("ClassName")

package w

typealias d_2 = androidx.compose.foundation.layout.Arrangement.Vertical
