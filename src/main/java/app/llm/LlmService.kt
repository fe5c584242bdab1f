/*
 * Turns an LlmRequest into gateway JSON and returns either one parsed reply or a flow of text
 * pieces. buildBody encodes the request as LLMChatBody and adds a stream flag. send posts the
 * non-streaming body and runs ChatResponseParser on the IO dispatcher. complete keeps only the
 * reply's content, and stream runs SseStreamReader inside a flow that also moves to IO. Both paths
 * use the single Json setup and media type held here.
 */
package app.llm

import com.selrivel.deal.data.api.LLMChatBody
import com.selrivel.deal.data.api.ServiceUrls
import continuations.run
import http.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import storage.AuthTokenStore

/**
 * LLM 网关客户端。
 *
 * 非流式：POST {gateway}/api/llm/chat，回复由 [ChatResponseParser] 解析；
 * 流式：POST {gateway}/api/llm/chat/stream，由 [SseStreamReader] 逐段读出。
 * 请求体即 [LLMChatBody]；Bearer 令牌由 client 上的鉴权拦截器加入。
 */
class LlmService(
    client: HttpClient,
    tokenStore: AuthTokenStore,
) {
    @JvmField val httpClient: HttpClient = client
    @JvmField val authStore: AuthTokenStore = tokenStore

    /**
     * ignoreUnknownKeys lets replies carry fields that the parsed types do not declare.
     * encodeDefaults writes LLMChatBody fields even when they hold their default value.
     */
    @JvmField val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }
    val mediaType = "application/json; charset=utf-8".toMediaType()

    /** 请求体：[LLMChatBody] 的各字段，另加 stream 标记。 */
    fun buildBody(request: LlmRequest, stream: Boolean): JsonElement {
        val body = LLMChatBody(
            provider = request.provider.key,
            messages = request.messages,
            temperature = request.temperature,
            max_tokens = request.maxTokens,
            response_format = request.responseFormat.wire,
            enable_web_search = request.enableWebSearch,
            intent = request.intent.name,
            timeout_seconds = request.timeoutSeconds,
        )
        // stream is not a field of LLMChatBody, so the encoded object is copied into a new
        // JsonObject with the key added. If the encoding already held a stream key, this value
        // would replace it.
        return JsonObject(json.encodeToJsonElement(LLMChatBody.serializer(), body).jsonObject + ("stream" to JsonPrimitive(stream)))
    }

    /** 非流式请求，在 IO 线程上阻塞执行并解析为 [LlmResponse]。 */
    suspend fun send(request: LlmRequest): LlmResponse {
        // The base is looked up under the gateway key, with a fallback. Trimming trailing slashes
        // keeps the path from doubling, so a base ending in / still gives a single / before
        // api/llm/chat.
        val url = ServiceUrls.of("gateway", "https://api.gateway.example").trimEnd('/') + "/api/llm/chat"
        val httpRequest = Request.Builder()
            .url(url)
            .header("Content-Type", "application/json")
            .post(buildBody(request, stream = false).toString().toRequestBody(mediaType))
            .build()
        return withContext(Dispatchers.IO) {
            ChatResponseParser(this@LlmService, common.Request(httpRequest), request, null).run(concurrent.CoroutineScope.of(this))
        }
    }

    /** 一次完整回复的正文（已去首尾空白）。 */
    @JvmName("process")
    suspend fun complete(request: LlmRequest): String = send(request).content

    /** 流式回复：逐个发出 text delta。 */
    fun stream(request: LlmRequest): Flow<String> =
        flow { SseStreamReader(this@LlmService, request)(this) }.flowOn(Dispatchers.IO)
}
