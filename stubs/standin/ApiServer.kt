// Stand-in for the app's REST API (https://api.service.example/): a small HTTP server on 127.0.0.1 that
// keeps users, sign-in codes, tokens and memberships in memory and answers from them. Billing answers
// unpaid: a purchase is recorded and changes nothing; only a test's own call (setMembership) sets a tier.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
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
            else -> exchange.reply(404, error("not found: $path"))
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
