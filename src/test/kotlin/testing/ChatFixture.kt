package testing

import app.aichat.AiChatController
import app.aichat.ChatService
import app.llm.LlmService
import archive.ArchiveStore
import auth.RestGraph
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.ArchiveItem
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import standin.ApiServer
import standin.GatewayServer
import storage.PersistentStore

/**
 * The AI chat side as the graph builds it, over the REST stand-in and the gateway (which counts the chat
 * quota through the REST one), with [phone] logged in.
 */
class ChatFixture(val phone: String) : AutoCloseable {
    val context = RuntimeEnvironment.getApplication()
    val rest = ApiServer()
    val gateway = GatewayServer(rest.issuedTokens, rest::consumeAiChat).start()
        .also { System.setProperty("deal.url.gateway", it.url) }
    val graph = RestGraph(context, rest.url).apply {
        runBlocking { auth.sendCode(phone); auth.verifyCode(phone, rest.sentCode(phone)!!) }
    }
    val persistent = PersistentStore(context)
    val archive = ArchiveStore(persistent)

    fun controller() = AiChatController(context, persistent, ChatService(LlmService(graph.client, graph.tokenStore)))

    /**
     * Clears the gateway property so that later tests do not reach this closed server.
     */
    override fun close() {
        gateway.close()
        rest.close()
        System.clearProperty("deal.url.gateway")
    }
}

/** A folder [id] of recordings titled [titles] (item ids "$id-$title"). */
fun archiveFolder(id: String, name: String, vararg titles: String) = ArchiveFolder(
    id, name, "2026-01-01T00:00:00Z",
    titles.map { ArchiveItem(id = "$id-$it", title = it, type = "recording", createdAt = "2026-01-01T00:00:00Z") },
)
