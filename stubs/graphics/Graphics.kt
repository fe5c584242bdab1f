/*
 * Facade: graphics.Graphics, the androidx.compose.ui.graphics top-level functions of i0.g0_2: color(argb) is
 * Color(argb) as the raw packed value, RECTANGLE RectangleShape.
 */
package graphics

import androidx.compose.ui.graphics.Shape

object Graphics {
    fun color(argb: Long): Long = i0.g0_2.d(argb)
    val RECTANGLE: Shape = i0.g0_2.a
}
