package app.asr

import R6.g_2
import app.component.DragEventHolder
import app.nav.NavMiscLambda
import app.ui.bridge.BlockUtils
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import u6.A_2
import u6.F_2

/**
 * Builds the transcript from finished sentences in committedText plus the latest unfinished one in
 * partialText.
 */
class TranscribeSession(private val keyStore: KeyStore) {

    private val _transcript = F_2.b("")
    val transcript = A_2(_transcript)
    private val _running = F_2.b(false)
    val running = A_2(_running)
    private val _error = F_2.b<String?>(null)
    val error = A_2(_error)

    var job: g_2? = null
    private val client = lazy(NavMiscLambda(29))
    private val json = Json { ignoreUnknownKeys = true }
    private var lastText = ""
    private var committedText = ""
    private var partialText = ""
    private val watchdog = DragEventHolder(this)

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
                _running.k(null, true)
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
                    committedText = BlockUtils.h(committedText, sentenceText)
                    partialText = ""
                } else {
                    partialText = sentenceText
                }

                // The display is rebuilt from both parts on every result, so replaced partials
                // never pile up.
                val display = BlockUtils.h(committedText, partialText)
                _transcript.j(display)
            }

            "task-finished" -> {
                _running.k(null, false)
            }

            "task-failed" -> {
                // Falls back to a fixed message when the payload has no message string. Running is
                // cleared only after the error is set.
                val message = (root["payload"] as? kotlinx.serialization.json.JsonObject)
                    ?.get("message")
                    ?.let { ele -> ele.jsonPrimitive }
                    ?.let { pr -> pr.contentOrNull }
                    ?: "服务异常"
                _error.k(null, message)
                _running.k(null, false)
            }
        }
    }

    fun stop() {
        val thisJob = job
        if (thisJob != null) {
            val call = thisJob.g
            call!!.cancel()
        }
        // The job and running state are reset even when no job was set, so stop can be called more
        // than once.
        job = null
        _running.k(null, false)
    }
}
