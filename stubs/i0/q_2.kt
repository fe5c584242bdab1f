/* Facade: i0.q_2, Brush.Companion's compiled helpers: a is horizontalGradient(colors) with its defaults. */
@file:Suppress("ClassName")

package i0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object q_2 {
    @JvmStatic
    fun a(companion: Brush.Companion, colors: List<Color>): Brush = companion.horizontalGradient(colors)
}
