package persona

import androidx.compose.ui.Modifier
import app.chat.ui.ArchiveChatScreen
import com.selrivel.deal.data.model.IntelEntry
import facade.composeContent

/**
 * The intel views ([app.stance.intel]) in the compiled form the decompiled lambdas call them (composer
 * passed explicitly). A view compares its own arguments, so the callers' changed masks are not handed on.
 */
@Suppress("UNUSED_PARAMETER")
object PersonaIntelView {
    /**
     * These four wrappers drop changed; only IntelToggle below hands composer and changed straight
     * to WebSearchToggle.
     */
    @JvmStatic
    fun IntelHeader(modifier: Modifier, composer: P.m_2, changed: Int) =
        composeContent(composer) { app.stance.intel.IntelHeader(modifier) }

    @JvmStatic
    fun IntelFooter(modifier: Modifier, composer: P.m_2, changed: Int) =
        composeContent(composer) { app.stance.intel.IntelFooter(modifier) }

    /**
     * count reaches the chip unchanged, with no check for zero or negative values.
     */
    @JvmStatic
    fun IntelChip(count: Int, composer: P.m_2, changed: Int) =
        composeContent(composer) { app.stance.intel.IntelChip(count) }

    @JvmStatic
    fun IntelEntryRow(entry: IntelEntry, composer: P.m_2, changed: Int) =
        composeContent(composer) { app.stance.intel.IntelEntryRow(entry) }

    /** Intel needs web search: the toggle is the web-search chip. */
    @JvmStatic
    fun IntelToggle(enabled: Boolean, onToggle: () -> Unit, composer: P.m_2, changed: Int) =
        ArchiveChatScreen.WebSearchToggle(enabled, onToggle, composer, changed)
}
