/* Facade: w.b_2 is androidx.compose.foundation.layout.Arrangement.Horizontal. */
@file:Suppress("ClassName")

package w

typealias b_2 = androidx.compose.foundation.layout.Arrangement.Horizontal
