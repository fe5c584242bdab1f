package app.stance.ui

import com.selrivel.deal.data.model.SummaryCard
import facade.composeContent

/**
 * [renderCard] and [renderColumn] in the compiled form the decompiled lambdas call them (ItemDispatchLambda):
 * composer passed explicitly; the column's content is a decompiled composable lambda (X.b_2).
 */
@Suppress("UNUSED_PARAMETER")
object SummaryCardRenderer {
    /**
     * changed is not used. Only card and composer reach the composable.
     */
    @JvmStatic
    fun renderCard(card: SummaryCard, composer: P.m_2, changed: Int) = composeContent(composer) { app.stance.ui.renderCard(card) }

    /**
     * The content is invoked as a plain call inside renderColumn's content block.
     */
    @JvmStatic
    fun renderColumn(content: X.b_2, composer: P.m_2, changed: Int) = composeContent(composer) { app.stance.ui.renderColumn { content() } }
}
