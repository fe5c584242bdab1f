package app.input

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.AppTheme
import facade.composeContent

/**
 * The quote views in the compiled form the decompiled lambdas call them (composer passed explicitly).
 * A view compares its own arguments, so the caller's changed mask is not handed on.
 */
object LetterQuoteView {
    /** One quoted line, as a quote card writes it ([QuoteView]); DispatchFunction kind 3. */
    @JvmStatic
    fun QuoteText(text: String, composer: P.m_2, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composeContent(composer) { QuoteText(text) }
}

/** 一句原话，加引号。 */
@Composable
fun QuoteText(text: String) {
    Text("“$text”", color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
}
