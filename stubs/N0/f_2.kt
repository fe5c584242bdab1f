/* Facade: N0.f_2 is androidx.compose.ui.text.font.FontFamily.Companion; b is Default. */
@file:Suppress("ClassName")

package N0

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.SystemFontFamily

object f_2 {
    @JvmField
    val b: SystemFontFamily = FontFamily.Default
}
