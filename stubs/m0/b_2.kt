/* Facade: m0.b_2 is androidx.compose.ui.graphics.painter.Painter. */
@file:Suppress("ClassName")

package m0

typealias b_2 = androidx.compose.ui.graphics.painter.Painter
