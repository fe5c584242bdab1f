package summary

import app.input.MarkdownCardCard
import com.selrivel.deal.data.model.SummaryCard
import facade.composeContent

/**
 * The summary text widgets in the compiled form the decompiled lambdas call them (composer passed
 * explicitly). The widget compares its own arguments, so the caller's changed mask is not handed on.
 */
object SummaryWidgets {
    /** 正文卡片（Markdown）。 */
    @JvmStatic
    fun MarkdownText(text: String, composer: P.m_2, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composeContent(composer) { MarkdownCardCard(SummaryCard.Markdown(text)) }

    /** The markdown text itself, without the card ([app.stance.text.SummaryWidgets]). */
    @JvmStatic
    fun Markdown(text: String, composer: P.m_2) = composeContent(composer) { app.stance.text.SummaryWidgets(text) }
    /** 推进卡（[app.stance.text.NextStepsView]）。 */
    @JvmStatic
    fun NextSteps(card: com.selrivel.deal.data.model.SummaryCard.NextSteps, composer: P.m_2, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composeContent(composer) { app.stance.text.NextStepsView(card) }

    /** 一条话术（[app.stance.text.ScriptItemRow]）。 */
    @JvmStatic
    fun ScriptItemRow(script: com.selrivel.deal.data.model.ScriptItem, composer: P.m_2, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composeContent(composer) { app.stance.text.ScriptItemRow(script) }
}
