/* Facade: F3.f_2 is androidx.compose.ui.graphics.Shape. */
@file:Suppress("ClassName")

package F3

typealias f_2 = androidx.compose.ui.graphics.Shape
