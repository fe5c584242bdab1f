package app.input

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.stance.ui.SummaryCardSurface
import app.theme.AppTheme
import facade.composeContent

/**
 * The quote views in the compiled form the composable lambdas call them (composer passed explicitly).
 * A view compares its own arguments, so the caller's changed mask is not handed on.
 */
object LetterQuoteView {
    /** The recording icon (the add-recording card, a folder's recording rows). */
    fun icon(): ImageVector = Icons.Filled.Mic

    /** One quoted line, as a quote card writes it ([QuoteView]); DispatchFunction kind 3. */
    @JvmStatic
    fun QuoteText(text: String, composer: P.m_2, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composeContent(composer) { QuoteText(text) }

    /** The quote tabs ([QuoteTabs]); WrapperLambda variant 0. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun QuoteTabs(titles: List<*>, selected: Int, onSelect: Function1<*, *>, onClose: Function0<*>, composer: P.m_2, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composeContent(composer) { QuoteTabs(titles.map { it.toString() }, selected, onSelect as (Int) -> Unit) { onClose.invoke() } }

    /** A quote card around [content] ([QuoteItem]); WrapperLambda variant 1. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun QuoteItem(scope: ColumnScope, modifier: Modifier, content: X.b_2, composer: P.m_2, changed: Int, defaults: Int) =
        composeContent(composer) { QuoteItem(modifier) { content() } }
}

/** 金句的分组标签：选中的用主文字色；右边关闭。 */
@Composable
fun QuoteTabs(titles: List<String>, selected: Int, onSelect: (Int) -> Unit, onClose: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 25.dp, end = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the titles scroll; weight(1f) keeps room for the close button, so it never scrolls
        // away.
        Row(
            modifier = Modifier.weight(1f).horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            // Tapping the tab already selected does nothing; only a different index reaches
            // onSelect. A selected index outside the list highlights no tab.
            titles.forEachIndexed { index, title ->
                Text(
                    title,
                    modifier = Modifier.clickable { if (index != selected) onSelect(index) },
                    color = if (index == selected) AppTheme.colors.textPrimary else AppTheme.colors.textTertiary,
                    style = AppTheme.typography.title,
                )
            }
        }
        // Closing is left wholly to the caller; no tab state changes here.
        IconButton(onClick = onClose) {
            // The label gives screen readers a name for the icon-only button.
            Icon(Icons.Filled.Close, contentDescription = "关闭")
        }
    }
}

/** 一张金句卡，内容由调用方给出。 */
@Composable
fun QuoteItem(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    // Wraps the content in the same surface as the other summary cards, so quote cards match them.
    SummaryCardSurface(modifier = modifier, content = content)
}

/** 一句原话，加引号。 */
@Composable
fun QuoteText(text: String) {
    // Adds the curly quotes itself, e.g. 好 shows as “好”.
    Text("“$text”", color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
}
