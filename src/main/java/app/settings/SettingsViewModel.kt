package app.settings

import androidx.lifecycle.ViewModel
import app.llm.LlmProvider
import app.llm.ProviderSettings
import kotlinx.coroutines.flow.StateFlow
import notes.NotesStore

/**
 * 模型设置页 ViewModel：AI 总结默认使用的大模型服务商。
 *
 * The choice is ProviderSettings' own, so the summary service and the note screen see it at once.
 */
class SettingsViewModel(
    val settings: ProviderSettings,
    val notesStore: NotesStore,
) : ViewModel() {

    /** 可选的服务商，按固定顺序。 */
    val providers: List<LlmProvider> = LlmProvider.entries

    val provider: StateFlow<LlmProvider> = settings.provider

    fun setProvider(provider: LlmProvider) {
        if (settings.providerState.value != provider) settings.setProvider(provider)
    }
}
