/*
 * Keeps the chosen LLM provider in memory as an observable flow and mirrors changes to private
 * SharedPreferences so the choice survives restarts. The stored value is read once, at
 * construction. After that, setProvider updates the flow first and then persists the value.
 * Assigning providerState.value directly updates observers but writes nothing to preferences.
 */
package app.llm

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 供应商设置，持久化到 SharedPreferences。
 * [provider] 是 [providerState] 的只读视图，两者的 value 始终一致（默认 qwen）。
 */
class ProviderSettings(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    val providerState: MutableStateFlow<LlmProvider>
    val provider: StateFlow<LlmProvider>

    init {
        // 已存的字符串 key 映射回 enum；未知 key 回退到 qwen。
        val saved = prefs.getString(KEY_SUMMARY_MODEL_PROVIDER, null)
        // Matching ignores case, and a missing (null) saved value matches no key, so a first
        // launch also falls back to qwen.
        val resolved = LlmProvider.values().firstOrNull { it.key.equals(saved, ignoreCase = true) }
            ?: LlmProvider.qwen
        providerState = MutableStateFlow(resolved)
        provider = providerState.asStateFlow()
    }

    fun setProvider(value: LlmProvider) {
        providerState.value = value
        // apply() writes asynchronously, so observers see the new value before it reaches disk.
        prefs.edit().putString(KEY_SUMMARY_MODEL_PROVIDER, value.key).apply()
    }

    companion object {
        private const val PREFS_NAME = "deal_app_settings"
        private const val KEY_SUMMARY_MODEL_PROVIDER = "summary_model_provider_v2"
    }
}
