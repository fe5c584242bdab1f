// Stand-in for the app's REST API (https://api.service.example/): a small HTTP server on 127.0.0.1 that
// keeps users, sign-in codes, tokens and memberships in memory and answers from them. Billing answers
// unpaid: a purchase is recorded and changes nothing; only a test's own call (setMembership) sets a tier.
// Cloud sync: keeps each user's uploaded notes/archives payload, and the objects PUT to the URLs it signs
// (objects/<key>?sig=HMAC(method key)), served back only to a matching signature.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

class ApiServer : AutoCloseable {
    /** One user's membership as the server keeps it. */
    data class Membership(
        val tier: String = "free",
        val expiresAt: String? = null,
        val transcriptionSecondsUsed: Int = 0,
        val docGenerationUsed: Int = 0,
        val aiChatUsed: Int = 0,
        val cloudStorageBytes: Long = 0,
    )

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val random = SecureRandom()
    private val codes = ConcurrentHashMap<String, String>()
    private val tokens = ConcurrentHashMap<String, String>()
    private val onboarded = ConcurrentHashMap.newKeySet<String>()
    private val memberships = ConcurrentHashMap<String, Membership>()
    private val signKey = SecretKeySpec(ByteArray(32).also { random.nextBytes(it) }, "HmacSHA256")

    /** Each user's last sync upload, as sent. */
    val syncPayloads = ConcurrentHashMap<String, JsonObject>()

    /** Objects stored through signed PUTs, by object key. */
    val objects = ConcurrentHashMap<String, ByteArray>()

    /** The path of every request received, in order. */
    val requests = CopyOnWriteArrayList<String>()

    /** Every purchase report received, as sent. */
    val purchases = CopyOnWriteArrayList<JsonObject>()

    /** Whether GET api/membership/me nests the counters under "usage" or puts them at the top level. */
    @Volatile var usageNested = true

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    /** The code last sent to [phone], as the SMS would bring it to the user. */
    fun sentCode(phone: String): String? = codes[phone]

    fun phoneFor(token: String?): String? = token?.let { tokens[it] }

    fun membership(phone: String): Membership = memberships[phone] ?: Membership()

    /** The test's own call: sets a user's tier and usage, as a paid purchase confirmed elsewhere would. */
    fun setMembership(phone: String, membership: Membership) {
        memberships[phone] = membership
    }

    /** The tokens this server has issued, for the other stand-ins to accept. */
    val issuedTokens: MutableSet<String> get() = tokens.keys

    /** Counts one AI-chat turn for the token's user; false once the tier's quota is used up. */
    fun consumeAiChat(token: String): Boolean {
        val phone = phoneFor(token) ?: return false
        var allowed = false
        updateMembership(phone) { m ->
            allowed = m.aiChatUsed < (AI_CHAT_LIMITS[m.tier.lowercase()] ?: 0)
            if (allowed) m.copy(aiChatUsed = m.aiChatUsed + 1) else m
        }
        return allowed
    }

    fun updateMembership(phone: String, change: (Membership) -> Membership) {
        memberships.compute(phone) { _, old -> change(old ?: Membership()) }
    }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        requests.add(path)
        if (path.startsWith("objects/")) return signedObject(exchange, path.removePrefix("objects/"))
        val body = exchange.requestBody.readBytes().decodeToString()
        val json = if (body.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(body).jsonObject
        val phone = phoneFor(exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer "))
        when (path) {
            "api/auth/send-code" -> {
                val to = json["phone"]?.jsonPrimitive?.content.orEmpty()
                if (!to.matches(Regex("\\d{11}"))) return exchange.reply(400, error("手机号格式不正确"))
                codes[to] = (random.nextInt(900000) + 100000).toString()
                exchange.reply(200, buildJsonObject { put("sent", true) })
            }
            "api/auth/verify" -> {
                val from = json["phone"]?.jsonPrimitive?.content.orEmpty()
                val code = json["code"]?.jsonPrimitive?.content
                if (code == null || codes[from] != code) return exchange.reply(400, error("验证码错误"))
                codes.remove(from)
                val token = UUID.randomUUID().toString()
                tokens[token] = from
                exchange.reply(200, buildJsonObject { put("token", token); put("user", user(from)) })
            }
            else -> {
                if (phone == null) return exchange.reply(401, error("未登录"))
                authorized(exchange, path, phone, json)
            }
        }
    }

    private fun authorized(exchange: HttpExchange, path: String, phone: String, json: JsonObject) {
        when (path) {
            "api/auth/me" -> exchange.reply(200, user(phone))
            "api/auth/onboarding" -> {
                onboarded.add(phone)
                exchange.reply(200, user(phone))
            }
            "api/auth/logout" -> {
                tokens.values.removeAll { it == phone }
                exchange.reply(200, buildJsonObject { put("ok", true) })
            }
            "api/membership/me" -> exchange.reply(200, membershipJson(membership(phone)))
            "api/membership/purchase" -> {
                purchases.add(json)
                val current = membership(phone)
                exchange.reply(200, buildJsonObject {
                    put("paid", false)
                    put("status", "unpaid")
                    put("tier", current.tier)
                })
            }
            "api/sync/upload" -> {
                syncPayloads[phone] = json
                exchange.reply(200, buildJsonObject { put("ok", true) })
            }
            "api/sync/download" -> exchange.reply(200, syncPayloads[phone] ?: buildJsonObject {
                put("notes", buildJsonObject { put("all", buildJsonArray {}) })
                put("archives", buildJsonArray {})
            })
            "api/storage/sign-put" -> {
                val kind = json["kind"]?.jsonPrimitive?.content.orEmpty()
                val ext = json["ext"]?.jsonPrimitive?.content.orEmpty()
                if (kind !in setOf("audio", "doc") || !ext.matches(Regex("\\w+"))) {
                    return exchange.reply(400, error("bad kind/ext"))
                }
                val key = "${phone.hashCode()}/$kind/${UUID.randomUUID()}.$ext"
                exchange.reply(200, buildJsonObject { put("object_key", key); put("upload_url", signedUrl("PUT", key)) })
            }
            "api/storage/sign-get" -> {
                val key = json["object_key"]?.jsonPrimitive?.content.orEmpty()
                // Only the user's own keys are signed; a key that climbs out of them is refused.
                if (!key.startsWith("${phone.hashCode()}/") || ".." in key) {
                    return exchange.reply(403, error("object key refused"))
                }
                exchange.reply(200, buildJsonObject { put("url", signedUrl("GET", key)) })
            }
            "api/storage/register-object" -> {
                val key = json["object_key"]?.jsonPrimitive?.content.orEmpty()
                val size = json["size_bytes"]?.jsonPrimitive?.long
                if (objects[key]?.size?.toLong() != size) return exchange.reply(400, error("no such object"))
                updateMembership(phone) { it.copy(cloudStorageBytes = it.cloudStorageBytes + size!!) }
                exchange.reply(200, buildJsonObject { put("ok", true) })
            }
            else -> exchange.reply(404, error("not found: $path"))
        }
    }

    private fun signature(method: String, key: String) =
        Mac.getInstance("HmacSHA256").apply { init(signKey) }.doFinal("$method $key".encodeToByteArray())
            .joinToString("") { "%02x".format(it) }

    private fun signedUrl(method: String, key: String) = "${url}objects/$key?sig=${signature(method, key)}"

    /** The signed URLs themselves: a PUT stores the body under the key, a GET serves it back. */
    private fun signedObject(exchange: HttpExchange, key: String) {
        val method = exchange.requestMethod
        if (exchange.requestURI.query != "sig=${signature(method, key)}") return exchange.reply(403, error("bad signature"))
        when (method) {
            "PUT" -> {
                objects[key] = exchange.requestBody.readBytes()
                exchange.sendResponseHeaders(200, -1)
            }
            else -> objects[key]?.let {
                exchange.sendResponseHeaders(200, it.size.toLong())
                exchange.responseBody.write(it)
            } ?: exchange.reply(404, error("no such object"))
        }
    }

    private fun user(phone: String) = buildJsonObject {
        put("id", phone.hashCode().toString())
        put("phone", phone)
        put("is_onboarded", phone in onboarded)
    }

    private fun membershipJson(m: Membership): JsonObject {
        val usage = buildJsonObject {
            put("transcription_seconds_used", m.transcriptionSecondsUsed)
            put("doc_generation_used", m.docGenerationUsed)
            put("ai_chat_used", m.aiChatUsed)
            put("cloud_storage_bytes", m.cloudStorageBytes)
        }
        return buildJsonObject {
            put("tier", m.tier)
            put("expires_at", m.expiresAt)
            if (usageNested) put("usage", usage) else usage.forEach { (k, v) -> put(k, v) }
        }
    }

    private fun error(message: String) = buildJsonObject { put("detail", message) }

    companion object {
        /** AI-chat turns each tier may use. */
        val AI_CHAT_LIMITS = mapOf("free" to 20, "pro" to 500, "team" to 2000)
    }
}

internal fun HttpExchange.reply(status: Int, body: JsonElement, contentType: String = "application/json") {
    val bytes = body.toString().encodeToByteArray()
    responseHeaders.add("Content-Type", "$contentType; charset=utf-8")
    sendResponseHeaders(status, bytes.size.toLong())
    responseBody.write(bytes)
}
