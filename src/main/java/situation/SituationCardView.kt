package situation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.components.SectionContent
import app.components.SummaryPanel
import app.llm.LlmProvider
import com.selrivel.deal.data.model.SummarySection
import com.selrivel.deal.data.model.VoiceNote

/** The note's AI-summary views in the compiled form the decompiled lambdas call them (composer passed explicitly). */
@Suppress("UNCHECKED_CAST")
object SituationCardView {
    /**
     * The AI summary panel ([SummaryPanel]): section tabs, stance and model pickers, the selected
     * section's cards. The second changed mask belongs to the parameters past the tenth.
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
        val content: @Composable () -> Unit = {
            SummaryPanel(
                note, sections as List<SummarySection>, cards as Map<String, String>, failedTags as Set<String>,
                selectedIndex, onSectionSelect as (Int) -> Unit, query, onQueryChange as (String?) -> Unit,
                provider, onProviderChange as (LlmProvider) -> Unit, onCardRequest as (String) -> Unit,
                onBack as () -> Unit,
            )
        }
        (content as (Composer, Int) -> Unit)(P.unwrap(composer), changed)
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
        val content: @Composable () -> Unit = {
            SectionContent(
                note, sections as List<SummarySection>, index, cards as Map<String, String>,
                failedTags as Set<String>, onSelect as (String) -> Unit,
            )
        }
        (content as (Composer, Int) -> Unit)(P.unwrap(composer), changed)
    }
}
