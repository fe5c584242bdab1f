package app.summary

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import facade.composeContent

/**
 * Summary-page text widgets in the compiled form the decompiled lambdas call them (composer passed
 * explicitly, DispatchFunction kind 2). The widget compares its own arguments, so the caller's changed
 * mask is not handed on.
 */
object SummaryWidgets {
    @JvmStatic
    fun SummaryLabel(text: String, composer: P.m_2, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composeContent(composer) { SummaryLabel(text) }
}

/** 摘要页的小标题：次要文字色。 */
@Composable
fun SummaryLabel(text: String) {
    // The horizontal inset is the theme's card margin and the vertical inset is its small step, so
    // labels line up with the cards.
    Text(
        text,
        modifier = Modifier.padding(horizontal = AppTheme.spacing.horizontal, vertical = AppTheme.spacing.small),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.small,
    )
}
