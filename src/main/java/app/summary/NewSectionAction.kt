package app.summary

import androidx.compose.runtime.MutableState
import com.selrivel.deal.data.model.SummarySection

/**
 * Submit action of the dialog for adding a custom summary type.
 *
 * Creates a custom (non-built-in) summary section from the entered label and prompt and appends it
 * to the list. Blank values block submission; otherwise the dialog is closed.
 */
internal class NewSectionAction(
    private val viewModel: NoteSummaryViewModel,
    private val dialogOpen: MutableState<Boolean>
) {

    operator fun invoke(tag: String, prompt: String) {
        val trimmedTag = tag.trim()
        val trimmedPrompt = prompt.trim()
        // Only the first blank field gives an error; the section is added only when both trimmed
        // values are non-empty.
        val error = when {
            trimmedTag.isEmpty() -> "类型名称不能为空"
            trimmedPrompt.isEmpty() -> "提示词不能为空"
            else -> {
                // Stored values are the trimmed inputs, so surrounding whitespace never reaches
                // the store.
                val section = SummarySection(title = trimmedTag, prompt = trimmedPrompt, isPinnedDefault = true, isBuiltIn = false)
                viewModel.summaryPromptStore.addSection(section)
                null
            }
        }
        // The dialog stays open on error; the error text is computed but not shown here.
        if (error == null) {
            dialogOpen.value = false
        }
    }
}
