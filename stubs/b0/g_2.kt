/* Facade: b0.g_2 is androidx.compose.ui.Alignment.Horizontal. */
@file:Suppress("ClassName")

package b0

typealias g_2 = androidx.compose.ui.Alignment.Horizontal
