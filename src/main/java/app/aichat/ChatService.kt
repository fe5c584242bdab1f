/*
 * Turns chat prompts into streaming LLM requests on the Qwen provider and maps the raw text stream
 * to StreamChunk values. Both public methods build a message list and pass it to the one private
 * builder, which fixes temperature, token limit and response format. A stream that ends normally
 * closes with Done.
 */
package app.aichat

import app.llm.HttpStatusError
import app.llm.LlmService
import app.llm.LlmIntent
import app.llm.LlmProvider
import app.llm.LlmRequest
import app.llm.ResponseFormat
import com.selrivel.deal.data.api.LLMChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion

/** One piece of a streamed answer. */
sealed class StreamChunk {
    /**
     * Each Delta carries one text fragment as the service streamed it; an Error's message may be
     * null.
     */
    data class Delta(val content: String) : StreamChunk()
    data object Done : StreamChunk()
    data class Error(val message: String?) : StreamChunk()
}

/**
 * 文库问答的流式对话：经网关的流式接口逐段返回。网关在流中报告的错误变为 [StreamChunk.Error]；
 * 其余失败（未登录、额度用尽 402 等）原样抛给调用方。
 */
class ChatService(private val llm: LlmService) {

    /** 归档问答：system 提示词加最近的对话（role 为 user / assistant）。 */
    fun streamChat(systemPrompt: String, history: List<Pair<String, String>>): Flow<StreamChunk> =
        stream(listOf(LLMChatMessage("system", systemPrompt)) + history.map { (role, content) -> LLMChatMessage(role, content) }, false)

    /** 联网问答：通义千问开启联网搜索。 */
    fun streamQwenWithSearch(systemPrompt: String, query: String): Flow<StreamChunk> =
        stream(listOf(LLMChatMessage("system", systemPrompt), LLMChatMessage("user", query)), true)

    /**
     * The only setting that depends on webSearch is the timeout: 90 seconds with search, 60
     * without.
     */
    private fun stream(messages: List<LLMChatMessage>, webSearch: Boolean): Flow<StreamChunk> {
        val request = LlmRequest(
            provider = LlmProvider.qwen,
            messages = messages,
            temperature = 0.3,
            maxTokens = 2048,
            responseFormat = ResponseFormat.text,
            enableWebSearch = webSearch,
            timeoutSeconds = if (webSearch) 90.0 else 60.0,
            intent = LlmIntent.chat,
        )
        // onCompletion sits before catch, so Done is emitted only when no exception ended the
        // stream; a 502 therefore yields Error without a following Done.
        return llm.stream(request)
            .map<String, StreamChunk> { StreamChunk.Delta(it) }
            .onCompletion { if (it == null) emit(StreamChunk.Done) }
            // The gateway's own `error` event arrives as a 502; it ends the stream as an Error chunk.
            .catch { e -> if (e is HttpStatusError && e.code == 502) emit(StreamChunk.Error(e.message)) else throw e }
    }
}
