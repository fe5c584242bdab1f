/* Facade: w.W_2 is androidx.compose.foundation.layout.RowScope (Button content's receiver). */
@file:Suppress("ClassName")

package w

typealias W_2 = androidx.compose.foundation.layout.RowScope
