/* Facade: n0.g_2 is androidx.compose.ui.graphics.vector.ImageVector. */
@file:Suppress("ClassName")

package n0

typealias g_2 = androidx.compose.ui.graphics.vector.ImageVector
