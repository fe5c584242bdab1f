package app.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.AppTheme
import facade.composeContent

/** The caption line in the compiled form the lambdas call it, composer passed explicitly (DispatchFunction, other kinds). */
object Captions {
    @JvmStatic
    fun Caption(text: String, composer: P.m_2, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composeContent(composer) { Caption(text) }
}

/** 说明文字：最弱的文字色。 */
@Composable
fun Caption(text: String) {
    Text(text, color = AppTheme.colors.textTertiary, style = AppTheme.typography.caption)
}
