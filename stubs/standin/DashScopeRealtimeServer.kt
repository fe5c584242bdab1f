// Stand-in for DashScope's realtime speech recognition WebSocket (/api-ws/v1/inference) on 127.0.0.1,
// built on okhttp's MockWebServer, which accepts the upgrade. No recogniser can be had here: a task
// reads the 16-bit PCM it is sent, finds voiced stretches by energy (100 ms frames) and reports each
// as a sentence whose text describes it (time span and loudness): partial results while the stretch
// lasts, a final one (sentence_end) after 300 ms of silence or at finish-task. It answers run-task
// with task-started and finish-task with task-finished. Any other request is handed on to [fallback]
// (the file-transcription stand-in), so one DashScope base URL serves both.
package standin

import java.net.InetAddress
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.log10
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.internal.http.HttpMethod
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import okio.ByteString

/** DashScope's realtime endpoint on 127.0.0.1 (port 0); [keys] are the API keys it accepts. */
class DashScopeRealtimeServer(private val keys: Set<String>, private val fallback: String? = null) : AutoCloseable {
    private val server = MockWebServer()
    private val upstream by lazy { OkHttpClient() }

    /** Tasks that reached task-finished. */
    val finishedTasks = AtomicInteger()

    val baseUrl: String get() = "http://127.0.0.1:${server.port}"

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path == "/api-ws/v1/inference" ->
                    if (request.getHeader("Authorization")?.removePrefix("Bearer ") in keys) {
                        MockResponse().withWebSocketUpgrade(Task())
                    } else {
                        MockResponse().setResponseCode(401)
                            .setBody("""{"code":"InvalidApiKey","message":"Invalid API-key provided."}""")
                    }
                fallback != null -> forward(request)
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    override fun close() = server.shutdown()

    private fun forward(request: RecordedRequest): MockResponse {
        val method = request.method ?: "GET"
        val body = request.body.readByteArray()
        val builder = Request.Builder().url(fallback!!.trimEnd('/') + request.path)
        request.headers.forEach { (name, value) ->
            if (name.lowercase() !in setOf("host", "content-length", "connection", "accept-encoding")) builder.addHeader(name, value)
        }
        val requestBody = if (HttpMethod.permitsRequestBody(method)) body.toRequestBody(request.getHeader("Content-Type")?.toMediaTypeOrNull()) else null
        upstream.newCall(builder.method(method, requestBody).build()).execute().use { reply ->
            val response = MockResponse().setResponseCode(reply.code).setBody(Buffer().write(reply.body!!.bytes()))
            reply.headers.forEach { (name, value) ->
                if (name.lowercase() !in setOf("content-length", "transfer-encoding", "connection")) response.addHeader(name, value)
            }
            return response
        }
    }

    /** One recognition task on one socket. */
    private inner class Task : WebSocketListener() {
        private var taskId: String? = null
        private var sampleRate = 16000
        private var samples = 0L
        private val frame = Buffer()
        private var stretchStart = -1L
        private var stretchEnd = 0L
        private var stretchPeak = 0.0
        private var silentFrames = 0
        private var sentences = 0

        override fun onMessage(webSocket: WebSocket, text: String) {
            val frameJson = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull()
            val header = frameJson?.get("header") as? JsonObject
            when (header?.get("action")?.jsonPrimitive?.contentOrNull) {
                "run-task" -> {
                    taskId = header["task_id"]?.jsonPrimitive?.contentOrNull
                    val parameters = frameJson["payload"]?.jsonObject?.get("parameters")?.jsonObject
                    // Only sample_rate is read from the parameters, and the audio is always
                    // treated as 16-bit little-endian PCM. DashScope instead follows the format
                    // named in run-task, which can also be wav, mp3 or opus.
                    sampleRate = parameters?.get("sample_rate")?.jsonPrimitive?.intOrNull ?: 16000
                    webSocket.send(event("task-started") {})
                }
                "finish-task" -> {
                    if (stretchStart >= 0) sentence(webSocket, true)
                    webSocket.send(event("task-finished") {
                        putJsonObject("output") {}
                        putJsonObject("usage") { put("duration", (samples / sampleRate).toInt()) }
                    })
                    finishedTasks.incrementAndGet()
                }
                else -> webSocket.send(failure("InvalidParameter", "unknown action"))
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            if (taskId == null) {
                webSocket.send(failure("InvalidParameter", "audio before run-task"))
                return
            }
            frame.write(bytes)
            val frameBytes = sampleRate / 10 * 2L
            while (frame.size >= frameBytes) {
                var sum = 0.0
                for (i in 0 until frameBytes / 2) {
                    val sample = frame.readShortLe().toDouble()
                    sum += sample * sample
                }
                val rms = sqrt(sum / (frameBytes / 2)) / 32768.0
                val start = samples * 1000 / sampleRate
                samples += frameBytes / 2
                val end = samples * 1000 / sampleRate
                if (rms >= 0.01) {
                    if (stretchStart < 0) {
                        stretchStart = start
                        stretchPeak = 0.0
                    }
                    stretchEnd = end
                    stretchPeak = maxOf(stretchPeak, rms)
                    silentFrames = 0
                    sentence(webSocket, false)
                } else if (stretchStart >= 0 && ++silentFrames >= 3) {
                    sentence(webSocket, true)
                }
            }
        }

        private fun sentence(webSocket: WebSocket, end: Boolean) {
            val index = sentences + 1
            val span = "%.1f–%.1f秒".format(stretchStart / 1000.0, stretchEnd / 1000.0)
            val text = "语音$index（$span，峰值${(20 * log10(stretchPeak)).roundToInt()}dB）" + if (end) "。" else ""
            webSocket.send(event("result-generated") {
                putJsonObject("output") {
                    putJsonObject("sentence") {
                        put("begin_time", stretchStart)
                        put("end_time", stretchEnd)
                        put("text", text)
                        put("heartbeat", false)
                        put("sentence_end", end)
                        // The words array is always empty in this stub, whereas DashScope lists
                        // each recognised word with its own begin and end time.
                        putJsonArray("words") {}
                    }
                }
            })
            if (end) {
                sentences = index
                stretchStart = -1
                silentFrames = 0
            }
        }

        private fun event(name: String, payload: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit) = buildJsonObject {
            putJsonObject("header") {
                put("task_id", taskId)
                put("event", name)
                putJsonObject("attributes") {}
            }
            putJsonObject("payload", payload)
        }.toString()

        private fun failure(code: String, message: String) = buildJsonObject {
            putJsonObject("header") {
                put("task_id", taskId)
                put("event", "task-failed")
                put("error_code", code)
                put("error_message", message)
                putJsonObject("attributes") {}
            }
            putJsonObject("payload") {}
        }.toString()
    }
}
