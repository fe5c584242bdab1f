package app.asr

import com.selrivel.deal.data.api.ServiceUrls
import http.HttpClient
import http.HttpClientBuilder
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString

/**
 * Builds the transcript from finished sentences in committedText plus the latest unfinished one in
 * partialText.
 */
class TranscribeSession(private val keyStore: KeyStore) {

    private val _transcript = MutableStateFlow("")
    val transcript = _transcript.asStateFlow()
    private val _running = MutableStateFlow(false)
    val running = _running.asStateFlow()
    private val _error = MutableStateFlow<String?>(null)
    val error = _error.asStateFlow()

    /** The open socket; the finishing code sends finish-task on it. */
    var socket: WebSocket? = null
    // The streaming client LocalDefaultFactory(29) builds (app/theme): no read timeout, a ping every 30 s.
    private val client = lazy { HttpClient(HttpClientBuilder().connectTimeout(15L, TimeUnit.SECONDS).readTimeout(0L, TimeUnit.MILLISECONDS).pingInterval(30L, TimeUnit.SECONDS)) }
    private val json = Json { ignoreUnknownKeys = true }
    private var committedText = ""
    private var partialText = ""
    private val listener = TranscriptionSocketListener(this)

    /** Id of the current recognition task; the run-task and finish-task frames carry it. */
    var taskId: String = ""

    /** Audio may be streamed once the task has started. */
    val connected: StateFlow<Boolean> get() = running

    /**
     * Opens the socket to DashScope's realtime recognition endpoint and starts a new task with a
     * fresh transcript; the run-task frame goes out once the socket is open.
     */
    fun start() {
        taskId = UUID.randomUUID().toString()
        committedText = ""
        partialText = ""
        _transcript.value = ""
        _error.value = null
        val url = ServiceUrls.of("dashscope", "wss://dashscope.aliyuncs.com") + "/api-ws/v1/inference"
        val request = Request.Builder().url(url).header("Authorization", "Bearer ${keyStore.apiKey}").build()
        socket = client.value.newWebSocket(request, listener)
    }

    /** run-task: paraformer-realtime-v2 on 16 kHz mono 16-bit PCM. */
    fun sendRunTask(socket: WebSocket) {
        val frame = buildJsonObject {
            put("header", buildJsonObject {
                put("action", "run-task")
                put("task_id", taskId)
                put("streaming", "duplex")
            })
            put("payload", buildJsonObject {
                put("task_group", "audio")
                put("task", "asr")
                put("function", "recognition")
                put("model", "paraformer-realtime-v2")
                put("parameters", buildJsonObject {
                    put("format", "pcm")
                    put("sample_rate", 16000)
                })
                put("input", buildJsonObject {})
            })
        }
        socket.send(frame.toString())
    }

    /** Streams raw PCM as a binary frame. */
    fun sendAudio(bytes: ByteArray) {
        socket?.send(bytes.toByteString())
    }

    /** The socket failed or was refused: the message is kept and the task is over. */
    fun onFailure(message: String) {
        _error.value = message
        _running.value = false
    }

    /**
     * Called after finish-task: waits (up to 3 s) for task-finished so the last sentences arrive,
     * then closes the socket.
     */
    suspend fun release() {
        withTimeoutOrNull(3000) { running.first { !it } }
        socket?.close(1000, null)
        socket = null
        _running.value = false
    }

    /**
     * Applies one JSON event message to the transcript, running and error state.
     */
    fun handleEvent(text: String) {
        // Text that fails to parse, or JSON that is not an object, is ignored without changing any
        // state.
        val root = try {
            val element = json.parseToJsonElement(text)
            val jsonObj = element as? kotlinx.serialization.json.JsonObject
            if (jsonObj != null) jsonObj else null
        } catch (ignored: Throwable) {
            null
        } as? kotlinx.serialization.json.JsonObject
            ?: return

        val headerObj = root["header"] as? kotlinx.serialization.json.JsonObject ?: return
        // A missing or non-string event name becomes an empty string, which matches no branch, so
        // the message is dropped.
        val eventPrim = headerObj["event"]
            ?.let { ele -> ele.jsonPrimitive }
            ?.let { pr -> pr.contentOrNull }
            ?: ""

        when (eventPrim) {
            "task-started" -> {
                _running.value = true
            }

            "result-generated" -> {
                val payload = root["payload"] as? kotlinx.serialization.json.JsonObject ?: return
                val output = payload["output"] as? kotlinx.serialization.json.JsonObject ?: return
                val sentence = output["sentence"] as? kotlinx.serialization.json.JsonObject ?: return

                val heartbeat = sentence["heartbeat"]
                    ?.let { ele -> ele.jsonPrimitive }
                    ?.let { pr -> pr.booleanOrNull == true }
                    ?: false
                // Heartbeat sentences return before the text fields are read, so partialText and
                // the transcript stay unchanged.
                if (heartbeat) return

                val sentenceText = sentence["text"]
                    ?.let { ele -> ele.jsonPrimitive }
                    ?.let { pr -> pr.contentOrNull }
                    ?: ""
                val sentenceEnd = sentence["sentence_end"]
                    ?.let { ele -> ele.jsonPrimitive }
                    ?.let { pr -> pr.booleanOrNull }
                    ?: false

                // A finished sentence is folded into committedText and clears the partial. An
                // unfinished one replaces the previous partial instead of adding to it.
                if (sentenceEnd) {
                    committedText += sentenceText
                    partialText = ""
                } else {
                    partialText = sentenceText
                }

                // The display is rebuilt from both parts on every result, so replaced partials
                // never pile up.
                val display = committedText + partialText
                _transcript.value = display
            }

            "task-finished" -> {
                _running.value = false
            }

            "task-failed" -> {
                // Falls back to a fixed message when the payload has no message string. Running is
                // cleared only after the error is set.
                val message = (root["payload"] as? kotlinx.serialization.json.JsonObject)
                    ?.get("message")
                    ?.let { ele -> ele.jsonPrimitive }
                    ?.let { pr -> pr.contentOrNull }
                    ?: "服务异常"
                _error.value = message
                _running.value = false
            }
        }
    }

    fun stop() {
        socket?.cancel()
        // The socket and running state are reset even when no socket was set, so stop can be called
        // more than once.
        socket = null
        _running.value = false
    }
}
