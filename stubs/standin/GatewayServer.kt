// Stand-in for the LLM gateway (https://api.gateway.example, the "gateway" base URL): a JDK HttpServer on
// 127.0.0.1 serving POST /api/llm/chat (one JSON reply) and POST /api/llm/chat/stream (SSE delta/error/done)
// to the bearer tokens it knows. No model can be had here, so reply() computes the answer from the request.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class GatewayServer(
    /** Tokens accepted as `Authorization: Bearer <token>`; another stand-in that issues tokens may share the set. */
    val tokens: MutableSet<String> = ConcurrentHashMap.newKeySet(),
    /** Counts one AI-chat turn against the token's quota; false when it is used up (answered 402). */
    private val chatAllowed: (String) -> Boolean = { true },
) : AutoCloseable {
    /** Providers whose upstream is down: answered with 502 / an SSE `error` event. */
    val unavailable: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Every authorised request body, in order. */
    val requests: MutableList<JsonObject> = CopyOnWriteArrayList()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): GatewayServer = apply {
        server.createContext("/api/llm/chat") { ex -> try { handle(ex) } finally { ex.close() } }
        server.start()
    }

    override fun close() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        if (token == null || token !in tokens) return respond(ex, 401, message("未登录或登录已过期"))
        val body = Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString()).jsonObject
        requests += body
        val provider = body["provider"]?.jsonPrimitive?.content.orEmpty()
        val failure = if (provider in unavailable) "$provider 服务暂不可用" else null
        if (body["intent"]?.jsonPrimitive?.content == "chat" && !chatAllowed(token)) {
            return respond(ex, 402, message("AI 对话配额已用尽"))
        }
        if (!ex.requestURI.path.endsWith("/stream")) {
            if (failure != null) return respond(ex, 502, message(failure))
            val reply = reply(body)
            return respond(ex, 200, buildJsonObject {
                put("content", reply)
                put("provider", provider)
                MODELS[provider]?.let { put("model", it) }
                put("prompt_tokens", body["messages"].toString().length)
                put("completion_tokens", reply.length)
            })
        }
        ex.responseHeaders.add("Content-Type", "text/event-stream")
        ex.sendResponseHeaders(200, 0)
        val out = ex.responseBody.bufferedWriter()
        fun event(name: String, data: JsonObject) = out.apply { write("event: $name\ndata: $data\n\n"); flush() }
        if (failure != null) event("error", message(failure))
        else reply(body).chunked(16).forEach { event("delta", buildJsonObject { put("text", it) }) }
        event("done", JsonObject(emptyMap()))
    }

    /**
     * The stand-in model: a title request gets the first clause of the text; a JSON request gets
     * `{"cards":[…]}` with one card of the type the system prompt names, filled from the user text's
     * own sentences; any other request a short Markdown digest of the user text.
     */
    fun reply(body: JsonObject): String {
        val messages = body["messages"]!!.jsonArray.map { it.jsonObject }
        fun last(role: String) = messages.lastOrNull { it["role"]?.jsonPrimitive?.content == role }
            ?.get("content")?.jsonPrimitive?.content.orEmpty()
        val user = last("user")
        if (body["intent"]?.jsonPrimitive?.content == "chat") return chat(user, last("system"), body["enable_web_search"]?.jsonPrimitive?.content == "true")
        if (body["intent"]?.jsonPrimitive?.content == "title") {
            return sentences(user, "[，,。！？!?；;\\n]").firstOrNull().orEmpty().take(12)
        }
        // The material follows the task line ("…分析：" then a blank line).
        val input = user.substringAfter("：\n\n")
        val s = sentences(input)
        if (body["response_format"]?.jsonPrimitive?.content == "json_object") {
            val type = Regex("`type`: \"(\\w+)\"").find(last("system"))?.groupValues?.get(1) ?: "markdown"
            return buildJsonObject { putJsonArray("cards") { add(card(type, input, s)) } }.toString()
        }
        return "### 要点（共 **${s.size}** 句）\n" + s.take(3).joinToString("\n") { "- $it" }
    }

    private fun card(type: String, input: String, s: List<String>): JsonObject = buildJsonObject {
        put("type", type)
        fun at(i: Int) = s.getOrElse(i) { s.lastOrNull().orEmpty() }
        when (type) {
            "situation" -> {
                put("headline", at(0).take(16))
                put("verdict", at(1))
                put("tone", "warning")
                putJsonArray("leverage") {
                    s.take(3).forEachIndexed { i, x ->
                        addJsonObject { put("label", words(x).take(4)); put("value", 35 + 15 * i); put("evidence", x.take(22)) }
                    }
                }
                putJsonArray("stages") {
                    s.take(3).forEachIndexed { i, x ->
                        addJsonObject { put("stage", "第${i + 1}段"); put("topic", words(x).take(20)); put("status", "pending") }
                    }
                }
            }
            "persona" -> putJsonArray("personas") {
                s.groupBy { speaker(it) ?: "说话人" }.entries.take(4).forEach { (name, said) ->
                    addJsonObject {
                        put("name", name); put("role", "说话人"); put("oneLine", words(said.first()).take(30))
                        put("stance", words(said.getOrElse(1) { said.first() })); put("psychology", words(said.last()))
                        put("coachingAdvice", words(said.last()))
                    }
                }
            }
            "negotiation" -> {
                for ((key, from) in listOf("openMoves" to 0, "hiddenMoves" to 2)) putJsonArray(key) {
                    (from..from + 1).forEach { i ->
                        addJsonObject { put("actor", speaker(at(i)) ?: "对方"); put("title", words(at(i)).take(12)); put("description", words(at(i))) }
                    }
                }
                putJsonArray("chips") { s.take(3).forEach { addJsonObject { put("title", words(it).take(8)); put("value", words(it)); put("status", "held") } } }
            }
            "quote" -> putJsonArray("items") {
                // Candidates picked out of a long transcript come first, as the prompt asks.
                val pool = if ("【中段金句候选】" in input) sentences(input.substringAfter("【中段金句候选】").substringBefore("【转写结尾】")) else s
                pool.filter { words(it).length in 12..100 }.take(5).forEach {
                    addJsonObject { put("content", words(it)); put("speaker", speaker(it) ?: "说话人"); put("scene", "原话"); put("insight", "出自转写第 ${s.indexOf(it) + 1} 句") }
                }
            }
            "nextSteps" -> {
                putJsonArray("agenda") {
                    s.take(3).forEachIndexed { i, x -> addJsonObject { put("title", "跟进：" + words(x).take(16)); put("priority", if (i == 0) "high" else "normal") } }
                }
                putJsonArray("scripts") { addJsonObject { put("scene", "下次沟通"); put("lines", words(at(0))) } }
                putJsonArray("reminders") { s.takeLast(2).forEach { add(words(it)) } }
            }
            "letter" -> {
                put("greeting", "关于${words(at(0)).take(10)}")
                putJsonArray("paragraphs") { s.take(3).forEach { add(words(it)) } }
                put("signoff", words(s.lastOrNull().orEmpty()).take(18))
                put("signature", "—— Deal")
            }
            "intel" -> putJsonArray("entries") {}
            else -> put("text", s.joinToString("\n"))
        }
    }

    /**
     * A chat answer: the archive entries (【folder/title】 and the paragraph after it) in the system prompt
     * that share a word with the question are cited; none shared means no grounds. With web search on, it
     * says no web source can be reached here.
     */
    private fun chat(question: String, system: String, webSearch: Boolean): String {
        val entries = Regex("【([^】/]+)/([^】]+)】([^【]*)").findAll(system)
            .map { Triple(it.groupValues[1], it.groupValues[2], it.groupValues[3].removePrefix("\n").substringBefore("\n\n")) }.toList()
        val pairs = question.windowed(2).toSet()
        val cited = entries.filter { (folder, title, body) -> "$folder$title$body".windowed(2).any { it in pairs } }
            .map { (folder, title) -> folder to title }
        val archive = cited.joinToString("\n") { (folder, title) -> "- $title（来源：$folder/$title）" }
        if (webSearch) {
            return "🌐 互联网：此处无法访问网络来源，未能检索「$question」。" +
                if (archive.isEmpty()) "" else "\n📁 归档文件：\n$archive"
        }
        if (cited.isEmpty()) return "当前文库中没有找到相关依据。"
        return "关于「$question」，文库中的相关资料：\n$archive"
    }

    private fun message(text: String) = buildJsonObject { put("message", text) }

    private fun respond(ex: HttpExchange, code: Int, body: JsonObject) {
        val bytes = body.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private companion object {
        val MODELS = mapOf("qwen" to "qwen3.6-plus", "deepseek" to "deepseek-chat", "mimo" to "mimo-v2.5-pro")

        /** Sentences of a text, without 【…】 headers. */
        fun sentences(text: String, breaks: String = "[\\n。！？!?；;]") = text.replace(Regex("【[^】]+】"), "")
            .split(Regex(breaks)).map { it.trim() }.filter { it.isNotEmpty() }

        /** "王总：…" names its speaker. */
        fun speaker(sentence: String) = sentence.substringBefore('：', "").takeIf { it.length in 1..8 }

        /** A sentence without its speaker. */
        fun words(sentence: String) = if (speaker(sentence) != null) sentence.substringAfter('：') else sentence
    }
}
