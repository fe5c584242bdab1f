/* Facade: b0.i_2 is androidx.compose.ui.Alignment. */
@file:Suppress("ClassName")

package b0

typealias i_2 = androidx.compose.ui.Alignment
