package app.summary

import com.selrivel.deal.data.model.SummarySection

/**
 * Operations on a summary section: moving it up or down, and deleting it
 * (built-in sections are not deleted).
 */
internal class SummaryDeleteAction(
    private val viewModel: NoteSummaryViewModel,
    private val section: SummarySection,
    val kind: Int
) {

    operator fun invoke() {
        // Kind 0 moves the section up one place, kind 1 down one, and any other value deletes it.
        when (kind) {
            0 -> viewModel.moveSection(-1, section.id)
            1 -> viewModel.moveSection(1, section.id)
            else -> {
                val store = viewModel.summaryPromptStore
                // Built-in sections are silently kept; the call is a no-op for them.
                if (!section.isBuiltIn) {
                    store.removeSection(section.id)
                }
            }
        }
    }
}
