package app.aichat

import app.document.ChatRole
import app.document.SourceType
import app.llm.LlmClient
import archive.ArchiveStore
import auth.RestGraph
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.ArchiveItem
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.ApiServer
import standin.GatewayServer
import storage.PersistentStore

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AiChatControllerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val rest = ApiServer()
    private val gateway = GatewayServer(rest.issuedTokens, rest::consumeAiChat).start()
        .also { System.setProperty("deal.url.gateway", it.url) }
    private val graph = RestGraph(context, rest.url).apply {
        runBlocking { auth.sendCode(PHONE); auth.verifyCode(PHONE, rest.sentCode(PHONE)!!) }
    }
    private val persistent = PersistentStore(context)
    private val archive = ArchiveStore(persistent)

    private fun controller() = AiChatController(
        context = context,
        store = persistent,
        service = ChatService(LlmClient(graph.client, graph.tokenStore)),
    )

    private fun folder(id: String, name: String, vararg titles: String) = ArchiveFolder(
        id, name, "2026-01-01T00:00:00Z",
        titles.map { ArchiveItem(id = "$id-$it", title = it, type = "recording", createdAt = "2026-01-01T00:00:00Z") },
    )

    @After
    fun stop() {
        gateway.close()
        rest.close()
        System.clearProperty("deal.url.gateway")
    }

    @Test
    fun answerStreamsFromAllFoldersThenFolderScopeLimitsItAndSessionIsKept() = runBlocking {
        archive.replaceFolders(listOf(folder("a", "华东客户", "报价谈判纪要"), folder("b", "华南客户", "报价复盘")))
        val chat = controller()
        chat.sendMessage("报价进展如何", archive)
        val answer = chat.session.value.messages.last()
        assertEquals(ChatRole.assistant, answer.role)
        assertEquals(SourceType.archive, answer.sourceType)
        assertTrue(answer.content, answer.content.contains("华东客户/报价谈判纪要") && answer.content.contains("华南客户/报价复盘"))
        assertFalse(chat.isLoading.value)

        chat.updateSessionTitle("b")
        chat.sendMessage("报价进展如何", archive)
        val scoped = chat.session.value.messages.last().content
        assertTrue(scoped, scoped.contains("华南客户/报价复盘") && !scoped.contains("华东客户"))

        val restored = controller().session.value
        assertEquals(4, restored.messages.size)
        assertEquals("b", restored.folderScope)
    }

    @Test
    fun emptyArchiveAnswersNoDataWithoutCallingTheModel() = runBlocking {
        val chat = controller()
        chat.sendMessage("客户预算是多少", archive)
        assertTrue(chat.noRelevantData.value)
        assertTrue(gateway.requests.isEmpty())
    }

    @Test
    fun webSearchGoesToTheWebModelAndQuotaExhaustionDropsThePlaceholder() = runBlocking {
        val chat = controller()
        chat.setWebSearchEnabled(true)
        chat.sendMessage("行业最新动态", archive)
        assertEquals("true", gateway.requests.last()["enable_web_search"]!!.jsonPrimitive.content)
        assertEquals(SourceType.webSearch, chat.session.value.messages.last().sourceType)
        assertTrue(chat.session.value.messages.last().content.startsWith("🌐"))

        rest.setMembership(PHONE, ApiServer.Membership(aiChatUsed = ApiServer.AI_CHAT_LIMITS.getValue("free")))
        chat.sendMessage("再查一次", archive)
        assertTrue(chat.quotaExceeded.value)
        assertEquals(ChatRole.user, chat.session.value.messages.last().role)
    }

    private companion object {
        const val PHONE = "13900139000"
    }
}
