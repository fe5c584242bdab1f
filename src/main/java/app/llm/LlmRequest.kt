/*
 * Bundles everything one LLM call needs: provider, chat messages, sampling limits, response
 * format, web search flag, timeout and intent. The companion factory turns two plain prompt
 * strings into the message list, so callers need not build chat messages themselves.
 */
package app.llm

import com.selrivel.deal.data.api.LLMChatMessage

data class LlmRequest(
    @JvmField val provider: LlmProvider,
    val messages: List<LLMChatMessage>,
    val temperature: Double,
    val maxTokens: Int,
    val responseFormat: ResponseFormat,
    val enableWebSearch: Boolean,
    val timeoutSeconds: Double,
    val intent: LlmIntent,
) {
    companion object {
        /**
         * Messages are always ordered system first, then user; requestTimeout is stored as
         * timeoutSeconds and defaults to 60, with text format and no web search unless given.
         */
        fun create(
            provider: LlmProvider,
            systemPrompt: String,
            userPrompt: String,
            temperature: Double,
            maxTokens: Int,
            responseFormat: ResponseFormat = ResponseFormat.text,
            enableWebSearch: Boolean = false,
            requestTimeout: Double = 60.0,
            intent: LlmIntent,
        ): LlmRequest = LlmRequest(
            provider = provider,
            messages = listOf(LLMChatMessage("system", systemPrompt), LLMChatMessage("user", userPrompt)),
            temperature = temperature,
            maxTokens = maxTokens,
            responseFormat = responseFormat,
            enableWebSearch = enableWebSearch,
            timeoutSeconds = requestTimeout,
            intent = intent,
        )
    }
}
