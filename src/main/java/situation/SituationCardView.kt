package situation

import app.components.SectionContent
import app.components.SummaryPanel
import app.llm.LlmProvider
import com.selrivel.deal.data.model.SummarySection
import com.selrivel.deal.data.model.VoiceNote
import facade.composeContent

/**
 * The note's AI-summary views in the compiled form the decompiled lambdas call them (composer passed
 * explicitly). The views compare their own arguments, so the callers' changed masks are not handed on.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object SituationCardView {
    /**
     * The AI summary panel ([SummaryPanel]): section tabs, stance and model pickers, the selected
     * section's cards.
     */
    @JvmStatic
    fun NoteCard(
        note: VoiceNote,
        sections: List<*>,
        cards: Map<*, *>,
        failedTags: Set<*>,
        selectedIndex: Int,
        onSectionSelect: Function1<*, *>,
        query: String?,
        onQueryChange: Function1<*, *>,
        provider: LlmProvider,
        onProviderChange: Function1<*, *>,
        onCardRequest: Function1<*, *>,
        onBack: Function0<*>,
        composer: P.m_2,
        changed: Int,
        changed1: Int,
    ) {
        // The function casts are unchecked; a lambda with a wrong parameter type fails only when
        // invoked.
        composeContent(composer) {
            // query may be null and is passed as is; onQueryChange is cast to accept null too.
            // cards and failedTags are cast without checking their elements.
            SummaryPanel(
                note, sections as List<SummarySection>, cards as Map<String, String>, failedTags as Set<String>,
                selectedIndex, onSectionSelect as (Int) -> Unit, query, onQueryChange as (String?) -> Unit,
                provider, onProviderChange as (LlmProvider) -> Unit, onCardRequest as (String) -> Unit,
                onBack as () -> Unit,
            )
        }
    }

    /** The selected section's content ([SectionContent]). */
    @JvmStatic
    fun SectionContent(
        note: VoiceNote,
        sections: List<*>,
        index: Int,
        cards: Map<*, *>,
        failedTags: Set<*>,
        onSelect: Function1<*, *>,
        composer: P.m_2,
        changed: Int,
    ) {
        // Here onSelect is taken as (String) -> Unit, unlike NoteCard's onSectionSelect, which
        // takes an Int index.
        composeContent(composer) {
            // index is passed as is; it is not checked against the bounds of sections here.
            SectionContent(
                note, sections as List<SummarySection>, index, cards as Map<String, String>,
                failedTags as Set<String>, onSelect as (String) -> Unit,
            )
        }
    }
    /** The summary page's meta row ([app.components.SummaryMetaRow]): current section and model chip. */
    @JvmStatic
    fun SectionList(
        sections: List<*>,
        index: Int,
        provider: LlmProvider,
        onModelClick: Function0<*>,
        modifier: androidx.compose.ui.Modifier,
        composer: P.m_2,
        changed: Int,
    ) {
        // onModelClick's return value is discarded; sections reaches the row without a cast.
        composeContent(composer) {
            app.components.SummaryMetaRow(sections, index, provider, { onModelClick.invoke() }, modifier)
        }
    }
    /** The negotiation card ([app.stance.situation.NegotiationInsightView]). */
    @JvmStatic
    fun NegotiationCard(card: com.selrivel.deal.data.model.SummaryCard.Negotiation, composer: P.m_2, changed: Int) =
        composeContent(composer) { app.stance.situation.NegotiationInsightView(card) }

    /** One chip of the negotiation card ([app.stance.situation.Chip]). */
    @JvmStatic
    fun Chip(chip: com.selrivel.deal.data.model.ChipItem, composer: P.m_2, changed: Int) =
        composeContent(composer) { app.stance.situation.Chip(chip) }

    /** One leverage axis ([app.stance.situation.LeverageAxisRow]). */
    @JvmStatic
    fun LeverageAxisRow(axis: com.selrivel.deal.data.model.LeverageAxis, composer: P.m_2, changed: Int) =
        composeContent(composer) { app.stance.situation.LeverageAxisRow(axis) }
}
