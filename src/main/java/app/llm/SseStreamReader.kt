/*
 * Streams a chat completion from the gateway and passes only text fragments to a flow collector.
 * It borrows the token store, JSON codec, HTTP client, media type and body builder from LlmService
 * and posts one streaming request. It then reads server-sent events line by line. Event and data
 * lines build up in shared local state. A blank line, the next event line or the end of the stream
 * hands that state to a local dispatcher, which emits deltas, throws on error events and resets
 * the state.
 */
package app.llm

import com.selrivel.deal.data.api.ServiceUrls
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * SSE 流读取：只把 text delta 字符串交给 collector。
 *
 * 用 okhttp ResponseBody.source().readUtf8Line() 逐行读取，直到 source 耗尽。
 */
internal class SseStreamReader(
    private val service: LlmService,
    private val request: LlmRequest,
) {
    /** 逐个发出 text delta；未登录或 401/403（顺手清 session）抛会话错误；其它非成功状态抛 HttpStatusError。 */
    @Suppress("NestedBlockDepth")
    suspend operator fun invoke(collector: FlowCollector<String>) {
        // A missing or empty token fails before any network call is made.
        val token = service.authStore.token()
        if (token.isNullOrEmpty()) throw AuthRequiredError.AUTH_REQUIRED_INSTANCE

        val url = ServiceUrls.of("gateway", "https://api.gateway.example").trimEnd('/') + "/api/llm/chat/stream"
        val body = service.buildBody(request, stream = true).toString()
        val httpRequest = Request.Builder()
            .url(url)
            .header("Content-Type", "application/json")
            .header("Accept", "text/event-stream")
            .post(body.toRequestBody(service.mediaType))
            .build()

        // execute() blocks the calling thread; use closes the response even when an exception
        // escapes the read loop.
        service.httpClient.newCall(httpRequest).execute().use { resp ->
            if (resp.code == 401 || resp.code == 403) {
                service.authStore.clear()
                throw AuthRequiredError.AUTH_REQUIRED_INSTANCE
            }
            if (!resp.isSuccessful) {
                val raw = resp.body?.string().orEmpty()
                throw HttpStatusError(resp.code, raw)
            }
            val responseBody = resp.body ?: throw ServerError.ERROR_INSTANCE
            val source = responseBody.source()
            var eventName = ""
            val dataBuffer = StringBuilder()

            // 派发当前累积的事件，之后重置事件名与数据缓冲。
            suspend fun handleEvent() {
                // An event name with no data is dropped, but the name is still reset so it cannot
                // attach to the next event's data.
                if (dataBuffer.isEmpty()) {
                    eventName = ""
                    return
                }
                // Payloads that fail to parse, or that are not JSON objects, are skipped silently,
                // and the buffers are still cleared below.
                val json = runCatching {
                    service.json.parseToJsonElement(dataBuffer.toString()) as? JsonObject
                }.getOrNull()
                if (json != null) {
                    // Unknown event names emit nothing. So does an empty name, which happens when
                    // data arrives with no event line.
                    when (eventName) {
                        "delta" -> {
                            val text = json["text"]?.jsonPrimitive?.contentOrNull.orEmpty()
                            if (text.isNotEmpty()) collector.emit(text)
                        }
                        "error" -> {
                            val message = json["message"]?.jsonPrimitive?.contentOrNull ?: "未知流式错误"
                            // A server error event ends the whole stream as a 502 carrying the
                            // server's message.
                            throw HttpStatusError(502, message)
                        }
                        "done" -> {
                            // 模型结束，无需处理。
                        }
                    }
                }
                eventName = ""
                dataBuffer.clear()
            }

            // readUtf8Line returns null only at end of input, so the break is just a guard; CR is
            // stripped next so CRLF line endings work.
            while (!source.exhausted()) {
                val line = source.readUtf8Line() ?: break
                val trimmed = line.trimEnd('\r')
                when {
                    trimmed.startsWith("event:") -> {
                        // Flushing here keeps two events separate even when no blank line divides
                        // them.
                        if (eventName.isNotEmpty() || dataBuffer.isNotEmpty()) {
                            handleEvent()
                        }
                        eventName = trimmed.removePrefix("event:").trim()
                    }
                    trimmed.startsWith("data:") -> {
                        val data = trimmed.removePrefix("data:").trim()
                        // Data lines are trimmed and joined with newlines, so "data: a" followed
                        // by "data: b" buffers as "a\nb".
                        if (dataBuffer.isEmpty()) dataBuffer.append(data) else dataBuffer.append('\n').append(data)
                    }
                    // A blank line ends the current event, as SSE framing requires.
                    trimmed.isEmpty() -> {
                        if (eventName.isNotEmpty() || dataBuffer.isNotEmpty()) {
                            handleEvent()
                        }
                    }
                    // 以 ":" 开头的是 SSE 注释行，忽略。
                    trimmed.startsWith(":") -> Unit
                }
            }
            // 收尾：流结束时如果还有残留事件未派发，补一次。
            if (eventName.isNotEmpty() || dataBuffer.isNotEmpty()) {
                // Covers a stream that ends without a final blank line.
                handleEvent()
            }
        }
    }
}
