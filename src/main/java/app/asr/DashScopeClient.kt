package app.asr

import com.selrivel.deal.data.api.ServiceUrls
import continuations.run
import http.HttpClient
import http.HttpClientBuilder
import http.RequestBuilder
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * 阿里云 DashScope 录音文件转写：获取上传凭证 → 表单上传到 OSS → 提交异步转写任务 → 轮询任务 →
 * 下载转写结果并解析为带说话人的分段。
 *
 * The steps run in the bodies beside this file (UploadPolicyFetcher, OssUploadAction, TaskSubmitter,
 * TaskResultFetcher, TextFetcher); they block, so each runs on the IO dispatcher.
 */
class DashScopeClient(@JvmField val keyStore: KeyStore) {

    /** Built on first use: reads may wait fifteen minutes for slow replies, uploads get two minutes. */
    @JvmField
    val httpClientHolder: Lazy<HttpClient> = lazy {
        val builder = HttpClientBuilder()
        builder.connectTimeout(15L, TimeUnit.SECONDS)
        builder.readTimeout(15L, TimeUnit.MINUTES)
        builder.writeTimeout(120L, TimeUnit.SECONDS)
        HttpClient(builder)
    }

    @JvmField
    val json = Json { ignoreUnknownKeys = true }

    /**
     * One attempt: upload, submit, poll and parse. Throws InvalidApiKeyException, NoSpeechException,
     * EmptyResultException, TranscriptionTimeoutException, UploadError or ApiError.
     */
    suspend fun transcribe(audio: ByteArray): DashScopeResult {
        // The bodies keep their coroutine scope only to hand it back; none of them reads it.
        val policy = withContext(Dispatchers.IO) { UploadPolicyFetcher(this@DashScopeClient, null).run<JsonObject>(null) }
        // The order is fixed: the upload needs the policy, and the submit needs the uploaded
        // file's URL.
        val fileUrl = withContext(Dispatchers.IO) { OssUploadAction(policy, audio, this@DashScopeClient).upload() }
        val taskId = withContext(Dispatchers.IO) { TaskSubmitter(this@DashScopeClient, fileUrl, null).run<String>(null) }
        // Runs on the caller's dispatcher; each poll switches to IO by itself.
        val (output, usage) = pollTask(taskId)
        return parseTranscriptionResult(output, usage)
    }

    /**
     * Up to [count] attempts; only failures of the exchange itself (network, upload, submit) are
     * tried again. [seconds] is the audio's own duration, used when DashScope reports none.
     */
    suspend fun transcribeWithRetry(audio: ByteArray, seconds: Double, count: Int): DashScopeResult {
        var index = 0
        while (true) {
            try {
                val result = transcribe(audio)
                // Zero means DashScope reported no duration, so the caller's seconds are rounded
                // in, e.g. 12.6 → 13.
                if (result.durationSeconds > 0) return result
                return DashScopeResult(result.text, result.speakerSegments, seconds.roundToInt())
            } catch (e: Exception) {
                // Only these three types are retried; every other exception, cancellation
                // included, goes straight to the caller.
                if (e !is IOException && e !is UploadError && e !is ApiError) throw e
                // With count 3 the third failure is thrown; count 0 or 1 still makes one attempt.
                index++
                if (index >= count) throw e
                // Two seconds between attempts; cancelling during the wait ends the loop.
                delay(RETRY_DELAY_MS)
            }
        }
    }

    /**
     * Polls `GET /api/v1/tasks/{task_id}` until the task SUCCEEDED (returns its output and usage) or
     * FAILED (ApiError); TranscriptionTimeoutException after [MAX_POLLS] polls.
     */
    suspend fun pollTask(taskId: String): Pair<JsonObject, JsonObject?> {
        // Built once and reused for every poll, so the key is read only once here.
        val request = RequestBuilder()
            .url(ServiceUrls.of("dashscope", "https://dashscope.aliyuncs.com") + "/api/v1/tasks/" + taskId)
            .header("Authorization", "Bearer " + keyStore.apiKey)
            .get()
            .build()
        for (index in 0 until MAX_POLLS) {
            val (status, output, usage) = withContext(Dispatchers.IO) {
                TaskResultFetcher(this@DashScopeClient, request, null).run<core.Triple<String, JsonObject?, JsonObject?>>(null)
            }
            // Any other status waits a second and polls again.
            when (status) {
                "SUCCEEDED" -> return Pair(output!!, usage)
                "FAILED" -> throw ApiError("Task failed: ${output?.get("code")} ${output?.get("message")}")
            }
            delay(POLL_INTERVAL_MS)
        }
        // 900 polls a second apart give about fifteen minutes, plus the time of each request.
        throw TranscriptionTimeoutException.TIMEOUT
    }

    /**
     * Downloads the transcript named by `output.results[0].transcription_url` and turns its
     * `transcripts[0].sentences` into speaker segments. No sentence → NoSpeechException; an
     * unreadable transcript or blank text → EmptyResultException.
     */
    suspend fun parseTranscriptionResult(output: JsonObject, usage: JsonObject?): DashScopeResult {
        // Only the first result is read; a missing array or a non-object entry leads to the
        // ApiError below.
        val first = (output["results"] as? JsonArray)?.firstOrNull() as? JsonObject
        val url = first?.get("transcription_url")?.jsonPrimitive?.contentOrNull
            ?: throw ApiError("Cannot parse transcription_url: ${first?.get("code")} ${first?.get("message")}")
        val text = withContext(Dispatchers.IO) { TextFetcher(this@DashScopeClient, url, null).run<String>(null) }
        // A body that is not JSON, or JSON that is not an object, counts as an empty result rather
        // than an API failure.
        val root = runCatching { json.parseToJsonElement(text) as? JsonObject }.getOrNull()
            ?: throw EmptyResultException.EMPTY_RESULT
        val transcript = (root["transcripts"] as? JsonArray)?.firstOrNull() as? JsonObject
        val sentences = (transcript?.get("sentences") as? JsonArray).orEmpty().filterIsInstance<JsonObject>()
        if (sentences.isEmpty()) throw NoSpeechException.NO_SPEECH
        val segments = ArrayList<SpeakerSegment>()
        for (sentence in sentences) {
            // Missing fields default to speaker 0, empty text and begin time 0, so a partial
            // sentence still yields a segment.
            segments.add(
                SpeakerSegment(
                    sentence["speaker_id"]?.jsonPrimitive?.intOrNull ?: 0,
                    sentence["text"]?.jsonPrimitive?.contentOrNull.orEmpty(),
                    sentence["begin_time"]?.jsonPrimitive?.intOrNull ?: 0
                )
            )
        }
        // The transcript's own text wins; only without it are segment texts joined with no
        // separator, e.g. "你好" + "世界" → "你好世界".
        val joined = transcript?.get("text")?.jsonPrimitive?.contentOrNull ?: segments.joinToString("") { it.text }
        if (joined.isBlank()) throw EmptyResultException.EMPTY_RESULT
        // Zero when usage or its duration is missing; transcribeWithRetry then uses the caller's
        // duration.
        val duration = usage?.get("duration")?.jsonPrimitive?.intOrNull ?: 0
        return DashScopeResult(joined, segments, duration)
    }

    companion object {
        private const val POLL_INTERVAL_MS = 1_000L
        /**
         * Raising this or POLL_INTERVAL_MS lengthens the wait before
         * TranscriptionTimeoutException.
         */
        private const val MAX_POLLS = 900
        private const val RETRY_DELAY_MS = 2_000L
    }
}
