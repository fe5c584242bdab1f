package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.components.SectionContent
import com.selrivel.deal.data.model.SummarySection
import com.selrivel.deal.data.model.VoiceNote

/** The note page's pieces in the compiled form the decompiled lambdas call them (composer passed explicitly). */
object NoteComponents {
    /** The selected section's content: [app.components.SectionContent]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun contentArea(
        note: VoiceNote,
        sections: List<*>,
        index: Int,
        sectionContents: Map<*, *>,
        generating: Set<*>,
        onGenerate: Function1<*, *>,
        composer: P.m_2,
        changed: Int,
    ) {
        // These casts are unchecked, so a wrong element or key type fails only when SectionContent
        // reads the value. The lambda is called with the caller's composer and changed flags.
        val content: @Composable () -> Unit = {
            SectionContent(
                note, sections as List<SummarySection>, index, sectionContents as Map<String, String>,
                generating as Set<String>, onGenerate as (String) -> Unit,
            )
        }
        (content as (Composer, Int) -> Unit)(P.unwrap(composer), changed)
    }

    /** One option of the stance sheet: [SelectableRow] (icon, label, a check when selected). */
    @JvmStatic
    fun stanceOption(
        icon: androidx.compose.ui.graphics.vector.ImageVector,
        label: String,
        selected: Boolean,
        onClick: Function0<*>,
        composer: P.m_2,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = facade.composeContent(composer) { SelectableRow(icon, label, selected) { onClick.invoke() } }
}
