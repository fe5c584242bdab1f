package report

import app.input.BulletHighlightsCard
import app.input.CalloutCard
import com.selrivel.deal.data.model.HighlightItem
import com.selrivel.deal.data.model.SummaryCard
import facade.composeContent

/** The highlight card bodies in the compiled form the compiled lambdas call them (composer passed explicitly). */
@Suppress("UNUSED_PARAMETER")
object HighlightWidgets {
    /**
     * The cast is unchecked: a wrong element type passes here and fails only where an item is
     * read.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun BulletList(items: List<*>, composer: P.m_2, changed: Int) =
        composeContent(composer) { BulletHighlightsCard(SummaryCard.BulletHighlights(items as List<HighlightItem>)) }

    /** The callout card ([CalloutCard]); its callers name it `P5.I.a`. */
    @JvmStatic
    fun Callout(card: SummaryCard.Callout, composer: P.m_2, changed: Int) =
        composeContent(composer) { CalloutCard(card) }
}
