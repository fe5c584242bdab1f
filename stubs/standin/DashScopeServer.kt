// Stand-in for Alibaba DashScope's file transcription API (upload policy, async transcription tasks, task
// poll, transcription result) and the OSS host it hands out for form uploads, on 127.0.0.1. No speech
// recogniser can be had here: a task reads the uploaded WAV (16-bit PCM), finds its voiced stretches by
// energy and returns one sentence per stretch (begin/end in ms, alternating speaker_id) in DashScope's
// result JSON, the text describing the stretch (time span and loudness); silence gives no sentences.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.log10
import kotlin.math.sqrt
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** DashScope on 127.0.0.1 (port 0); [keys] are the API keys it accepts. */
class DashScopeServer(private val keys: Set<String>) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val secret = UUID.randomUUID().toString().toByteArray()
    private val objects = ConcurrentHashMap<String, ByteArray>()
    private val tasks = ConcurrentHashMap<String, Task>()

    private class Task(val result: JsonObject?, val failure: Pair<String, String>?, val durationSeconds: Int) {
        val polls = AtomicInteger()
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/api/v1/uploads") { ex -> handle(ex) { policy(ex) } }
        server.createContext("/oss") { ex -> handle(ex) { ossUpload(ex) } }
        server.createContext("/api/v1/services/audio/asr/transcription") { ex -> handle(ex) { submit(ex) } }
        server.createContext("/api/v1/tasks/") { ex -> handle(ex) { poll(ex) } }
        server.createContext("/results/") { ex -> handle(ex) { result(ex) } }
        server.start()
    }

    override fun close() = server.stop(0)

    private class Reply(val status: Int, val body: String)

    private fun handle(ex: HttpExchange, route: () -> Reply) {
        val reply = try {
            route()
        } catch (e: Exception) {
            error(400, "InvalidParameter", e.message ?: e.toString())
        }
        val bytes = reply.body.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
        ex.close()
    }

    private fun error(status: Int, code: String, message: String) = Reply(status, buildJsonObject {
        put("code", code); put("message", message); put("request_id", UUID.randomUUID().toString())
    }.toString())

    /** null when the bearer key is known, else the InvalidApiKey reply. */
    private fun checkKey(ex: HttpExchange): Reply? {
        val key = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        return if (key != null && key in keys) null else error(401, "InvalidApiKey", "Invalid API-key provided.")
    }

    private fun query(ex: HttpExchange): Map<String, String> = (ex.requestURI.rawQuery ?: "").split('&')
        .filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun sign(policy: String): String {
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(secret, "HmacSHA1")) }
        return Base64.getEncoder().encodeToString(mac.doFinal(policy.toByteArray()))
    }

    /** `GET /api/v1/uploads?action=getPolicy&model=…`: a signed policy for a fresh upload folder on this server. */
    private fun policy(ex: HttpExchange): Reply {
        checkKey(ex)?.let { return it }
        val q = query(ex)
        if (q["action"] != "getPolicy" || q["model"].isNullOrEmpty()) return error(400, "InvalidParameter", "action=getPolicy and model are required")
        val dir = "dashscope-instant/${q["model"]}/${UUID.randomUUID()}"
        val policy = Base64.getEncoder().encodeToString(buildJsonObject {
            put("expiration", java.time.Instant.now().plusSeconds(300).toString())
            put("upload_dir", dir)
        }.toString().toByteArray())
        return Reply(200, buildJsonObject {
            put("request_id", UUID.randomUUID().toString())
            put("data", buildJsonObject {
                put("policy", policy)
                put("signature", sign(policy))
                put("upload_dir", dir)
                put("upload_host", "$baseUrl/oss")
                put("expire_in_seconds", 300)
                put("oss_access_key_id", "STAND-IN-" + sign(dir).take(8))
                put("x_oss_object_acl", "private")
                put("x_oss_forbid_overwrite", "true")
            })
        }.toString())
    }

    /** OSS form upload: checks the policy's signature and folder, then stores the file under its key. */
    private fun ossUpload(ex: HttpExchange): Reply {
        val boundary = ex.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")
            ?.trim('"')?.takeIf { it.isNotEmpty() } ?: return error(400, "InvalidArgument", "multipart/form-data expected")
        val parts = parseMultipart(ex.requestBody.readBytes(), boundary)
        val field = { name: String -> parts[name]?.toString(Charsets.UTF_8) }
        val policy = field("policy") ?: return error(403, "AccessDenied", "policy missing")
        if (field("signature") != sign(policy)) return error(403, "SignatureDoesNotMatch", "signature does not match the policy")
        // This stub never checks the policy's expiration or the oss_access_key_id it issued. OSS,
        // by contrast, refuses a form upload once the policy has expired.
        val dir = Json.parseToJsonElement(String(Base64.getDecoder().decode(policy))).jsonObject["upload_dir"]!!.jsonPrimitive.content
        val key = field("key") ?: return error(400, "InvalidArgument", "key missing")
        if (!key.startsWith("$dir/")) return error(403, "AccessDenied", "key outside $dir")
        val file = parts["file"] ?: return error(400, "InvalidArgument", "file missing")
        if (field("x-oss-forbid-overwrite") == "true" && objects.containsKey(key)) return error(409, "FileAlreadyExists", key)
        objects[key] = file
        return Reply(field("success_action_status")?.toIntOrNull() ?: 204, "")
    }

    /** `POST …/transcription` (async only): reads the file at once and keeps the finished result for polling. */
    private fun submit(ex: HttpExchange): Reply {
        checkKey(ex)?.let { return it }
        if (ex.requestHeaders.getFirst("X-DashScope-Async") != "enable") {
            return error(403, "AccessDenied", "current user api does not support synchronous calls")
        }
        val body = Json.parseToJsonElement(ex.requestBody.readBytes().toString(Charsets.UTF_8)).jsonObject
        if (body["model"]?.jsonPrimitive?.contentOrNull.isNullOrEmpty()) return error(400, "InvalidParameter", "model is required")
        // Only model and the first entry of input.file_urls are read. DashScope accepts a list of
        // files and returns one result per file, but each task here covers a single file.
        val url = (body["input"]?.jsonObject?.get("file_urls") as? JsonArray)?.firstOrNull()?.jsonPrimitive?.content
            ?: return error(400, "InvalidParameter", "input.file_urls is required")
        val resolve = ex.requestHeaders.getFirst("X-DashScope-OssResourceResolve") == "enable"
        val audio = if (resolve && url.startsWith("oss://")) objects[url.removePrefix("oss://")] else null
        val taskId = UUID.randomUUID().toString()
        tasks[taskId] = when {
            audio == null -> Task(null, "InvalidFile.DownloadFailed" to "cannot download $url", 0)
            else -> try {
                // Audio that is not a 16-bit PCM WAV fails here as InvalidFile.DecodeFailed,
                // whereas DashScope also decodes compressed formats such as MP3.
                val wav = Wav.read(audio)
                Task(transcript(url, wav), null, ((wav.samples.size * 1000L / wav.rate + 999) / 1000).toInt())
            } catch (e: IllegalArgumentException) {
                Task(null, "InvalidFile.DecodeFailed" to (e.message ?: "cannot decode"), 0)
            }
        }
        return Reply(200, buildJsonObject {
            put("request_id", UUID.randomUUID().toString())
            put("output", buildJsonObject { put("task_id", taskId); put("task_status", "PENDING") })
        }.toString())
    }

    /** `GET /api/v1/tasks/{id}`: RUNNING on the first poll, then SUCCEEDED (or FAILED). */
    private fun poll(ex: HttpExchange): Reply {
        checkKey(ex)?.let { return it }
        val taskId = ex.requestURI.path.removePrefix("/api/v1/tasks/")
        val task = tasks[taskId] ?: return error(404, "InvalidParameter", "task $taskId not found")
        val status = when {
            task.polls.incrementAndGet() == 1 -> "RUNNING"
            task.failure != null -> "FAILED"
            else -> "SUCCEEDED"
        }
        return Reply(200, buildJsonObject {
            put("request_id", UUID.randomUUID().toString())
            put("output", buildJsonObject {
                put("task_id", taskId)
                put("task_status", status)
                if (status == "FAILED") {
                    put("code", task.failure!!.first); put("message", task.failure.second)
                }
                if (status == "SUCCEEDED") put("results", buildJsonArray {
                    // This result entry has only transcription_url and subtask_status, without the
                    // file_url that DashScope's result entries carry.
                    add(buildJsonObject {
                        put("transcription_url", "$baseUrl/results/$taskId.json")
                        put("subtask_status", "SUCCEEDED")
                    })
                })
            })
            if (status == "SUCCEEDED") put("usage", buildJsonObject { put("duration", task.durationSeconds) })
        }.toString())
    }

    /** The transcription_url (no key, like a signed OSS link). */
    private fun result(ex: HttpExchange): Reply {
        val taskId = ex.requestURI.path.removePrefix("/results/").removeSuffix(".json")
        val result = tasks[taskId]?.result ?: return error(404, "NoSuchKey", taskId)
        return Reply(200, result.toString())
    }

    private fun transcript(url: String, wav: Wav): JsonObject {
        val stretches = wav.voicedStretches()
        val sentences = stretches.mapIndexed { i, s ->
            buildJsonObject {
                put("sentence_id", i + 1)
                put("begin_time", s.beginMs)
                put("end_time", s.endMs)
                put("text", "第${i + 1}段语音，%.2f–%.2f 秒，%.0f dBFS。".format(s.beginMs / 1000.0, s.endMs / 1000.0, s.dbfs))
                // speaker_id is set on every sentence whatever the request asks for. DashScope
                // adds it only when speaker diarization is enabled.
                put("speaker_id", i % 2)
            }
        }
        return buildJsonObject {
            put("file_url", url)
            put("properties", buildJsonObject {
                put("audio_format", "pcm_s16le")
                put("original_sampling_rate", wav.rate)
                put("original_duration_in_milliseconds", wav.samples.size * 1000L / wav.rate)
            })
            put("transcripts", buildJsonArray {
                add(buildJsonObject {
                    // All channels are averaged into this single transcript with channel_id 0,
                    // whereas DashScope transcribes the channels a request names separately.
                    put("channel_id", 0)
                    put("content_duration_in_milliseconds", stretches.sumOf { it.endMs - it.beginMs })
                    put("text", sentences.joinToString("") { it["text"]!!.jsonPrimitive.content })
                    put("sentences", JsonArray(sentences))
                })
            })
        }
    }

    private class Stretch(val beginMs: Long, val endMs: Long, val dbfs: Double)

    /** 16-bit PCM audio, channels averaged into [samples] (-1..1). */
    private class Wav(val rate: Int, val samples: FloatArray) {
        /** 20 ms frames above -40 dBFS; gaps under 300 ms are bridged, stretches under 100 ms dropped. */
        fun voicedStretches(): List<Stretch> {
            val frame = rate / 50
            val rms = (0 until samples.size / frame).map { f ->
                sqrt((f * frame until (f + 1) * frame).sumOf { (samples[it] * samples[it]).toDouble() } / frame)
            }
            val voiced = rms.map { it >= 0.01 }
            val runs = mutableListOf<IntRange>()
            var start = -1
            for (i in 0..voiced.size) {
                val on = i < voiced.size && voiced[i]
                if (on && start < 0) start = i
                if (!on && start >= 0) {
                    val last = runs.lastOrNull()
                    if (last != null && start - last.last - 1 < 15) runs[runs.size - 1] = last.first until i else runs.add(start until i)
                    start = -1
                }
            }
            return runs.filter { it.count() >= 5 }.map { r ->
                val level = sqrt(r.sumOf { rms[it] * rms[it] } / r.count())
                Stretch(r.first * 20L, (r.last + 1) * 20L, 20 * log10(level))
            }
        }

        companion object {
            fun read(bytes: ByteArray): Wav {
                val buf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
                require(bytes.size >= 12 && String(bytes, 0, 4) == "RIFF" && String(bytes, 8, 4) == "WAVE") { "not a WAV file" }
                var pos = 12
                var channels = 0
                var rate = 0
                var bits = 0
                while (pos + 8 <= bytes.size) {
                    val id = String(bytes, pos, 4)
                    val size = buf.getInt(pos + 4)
                    val body = pos + 8
                    if (id == "fmt ") {
                        require(buf.getShort(body).toInt() == 1) { "not PCM" }
                        channels = buf.getShort(body + 2).toInt()
                        rate = buf.getInt(body + 4)
                        bits = buf.getShort(body + 14).toInt()
                    } else if (id == "data") {
                        require(bits == 16 && channels > 0 && rate > 0) { "16-bit PCM expected" }
                        val count = minOf(size, bytes.size - body) / (2 * channels)
                        val samples = FloatArray(count) { i ->
                            (0 until channels).sumOf { c -> buf.getShort(body + (i * channels + c) * 2).toInt() } / (channels * 32768f)
                        }
                        return Wav(rate, samples)
                    }
                    pos = body + size + (size and 1)
                }
                throw IllegalArgumentException("no data chunk")
            }
        }
    }

    /** The named parts of a multipart/form-data body. */
    private fun parseMultipart(body: ByteArray, boundary: String): Map<String, ByteArray> {
        val delimiter = "--$boundary".toByteArray()
        val parts = mutableMapOf<String, ByteArray>()
        var pos = indexOf(body, delimiter, 0)
        while (pos >= 0) {
            val start = pos + delimiter.size + 2 // past the CRLF (or the closing "--")
            val next = indexOf(body, delimiter, start)
            if (next < 0) break
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), start)
            val headers = String(body, start, headerEnd - start)
            val name = Regex("\\bname=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            if (name != null) parts[name] = body.copyOfRange(headerEnd + 4, next - 2)
            pos = next
        }
        return parts
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }
}
