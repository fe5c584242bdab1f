/* Facade: N0.m_2 is androidx.compose.ui.text.font.FontStyle; m_2(1) is Italic. */
@file:Suppress("ClassName")

package N0

typealias m_2 = androidx.compose.ui.text.font.FontStyle
