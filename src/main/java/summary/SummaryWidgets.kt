package summary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.input.MarkdownCardCard
import com.selrivel.deal.data.model.SummaryCard

/** The summary text widgets in the compiled form the decompiled lambdas call them (composer passed explicitly). */
object SummaryWidgets {
    /** 正文卡片（Markdown）。 */
    @JvmStatic
    fun MarkdownText(text: String, composer: P.m_2, changed: Int) {
        val content: @Composable () -> Unit = { MarkdownCardCard(SummaryCard.Markdown(text)) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(P.unwrap(composer), changed)
    }
}
