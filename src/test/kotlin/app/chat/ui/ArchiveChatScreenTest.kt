package app.chat.ui

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.test.ComposeUiTest
import androidx.lifecycle.SavedStateHandle
import app.aichat.AiChatController
import app.aichat.ChatService
import app.llm.LlmClient
import archive.ArchiveStore
import auth.RestGraph
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.ArchiveItem
import confirm.ConfirmScreen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.ApiServer
import standin.GatewayServer
import storage.PersistentStore
import testing.awaitMain

/**
 * The AI chat route as the graph reaches it (confirm.ConfirmScreen with the back and upgrade
 * callbacks), its view model opened for one folder, against the REST and gateway stand-ins.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ArchiveChatScreenTest {
    private val context = RuntimeEnvironment.getApplication()
    private val rest = ApiServer()
    private val gateway = GatewayServer(rest.issuedTokens, rest::consumeAiChat).start()
        .also { System.setProperty("deal.url.gateway", it.url) }
    private val graph = RestGraph(context, rest.url).apply {
        runBlocking { auth.sendCode(PHONE); auth.verifyCode(PHONE, rest.sentCode(PHONE)!!) }
    }
    private val persistent = PersistentStore(context)
    private val archive = ArchiveStore(persistent).apply {
        replaceFolders(listOf(folder("a", "华东客户", "报价谈判纪要"), folder("b", "华南客户", "报价复盘")))
    }
    private val viewModel = ChatViewModel(
        SavedStateHandle(mapOf("folderId" to "b")),
        AiChatController(context, persistent, ChatService(LlmClient(graph.client, graph.tokenStore))),
        archive,
    )
    private var upgrades = 0

    private fun folder(id: String, name: String, title: String) = ArchiveFolder(
        id, name, "2026-01-01T00:00:00Z",
        listOf(ArchiveItem(id = "$id-1", title = title, type = "recording", createdAt = "2026-01-01T00:00:00Z")),
    )

    private fun ComposeUiTest.openAndAsk(question: String) {
        setContent { ConfirmScreen({}, { upgrades++ }, viewModel, currentComposer, 0) }
        onNode(hasSetTextAction()).performTextInput(question)
        onNodeWithContentDescription("发送").performClick()
        awaitMain { !viewModel.loadingFlow.value }
        waitForIdle()
    }

    @After
    fun stop() {
        gateway.close()
        rest.close()
        System.clearProperty("deal.url.gateway")
    }

    @Test
    fun questionStreamsAnAnswerFromTheRouteFolderAndClearEmptiesTheChat() = runComposeUiTest {
        openAndAsk("报价进展如何")
        val answer = viewModel.messagesFlow.value.messages.last().content
        assertTrue(answer, answer.contains("华南客户/报价复盘") && !answer.contains("华东客户"))
        onNodeWithText("归档文件").assertExists()
        onNodeWithText(answer).assertExists()

        onNodeWithContentDescription("清空对话").performClick()
        assertTrue(viewModel.messagesFlow.value.messages.isEmpty())
        onNodeWithText("你好，我是 AI 助手").assertExists()
    }

    @Test
    fun usedUpQuotaShowsTheBannerWhoseButtonUpgrades() = runComposeUiTest {
        rest.setMembership(PHONE, ApiServer.Membership(aiChatUsed = ApiServer.AI_CHAT_LIMITS.getValue("free")))
        openAndAsk("再查一次")
        onNodeWithText("本月 AI 配额已用尽").assertExists()
        onNodeWithText("升级").performClick()
        assertEquals(1, upgrades)
    }

    private companion object {
        const val PHONE = "13900139000"
    }
}
