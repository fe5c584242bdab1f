/* Facade: N0.s_2 is androidx.compose.ui.text.font.SystemFontFamily (FontFamily.Default's type). */
@file:Suppress("ClassName")

package N0

typealias s_2 = androidx.compose.ui.text.font.SystemFontFamily
