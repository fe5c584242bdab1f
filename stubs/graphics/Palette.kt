/* Facade: graphics.Palette is androidx.compose.ui.graphics.Color.Companion (i0.x_2): BLACK is Color.Black, raw. */
package graphics

object Palette {
    val BLACK: Long = i0.x_2.a()
}
