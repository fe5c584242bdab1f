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
import confirm.ConfirmScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.ApiServer
import testing.ChatFixture
import testing.archiveFolder
import testing.awaitMain

/**
 * The AI chat route as the graph reaches it (confirm.ConfirmScreen with the back and upgrade
 * callbacks), its view model opened for one folder, against the REST and gateway stand-ins.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ArchiveChatScreenTest {
    private val fixture = ChatFixture(PHONE)
    private val rest = fixture.rest
    private val archive = fixture.archive.apply {
        replaceFolders(listOf(archiveFolder("a", "华东客户", "报价谈判纪要"), archiveFolder("b", "华南客户", "报价复盘")))
    }
    private val viewModel = ChatViewModel(SavedStateHandle(mapOf("folderId" to "b")), fixture.controller(), archive)
    private var upgrades = 0

    private fun ComposeUiTest.openAndAsk(question: String) {
        setContent { ConfirmScreen({}, { upgrades++ }, viewModel, currentComposer, 0) }
        onNode(hasSetTextAction()).performTextInput(question)
        onNodeWithContentDescription("发送").performClick()
        awaitMain { !viewModel.loadingFlow.value }
        waitForIdle()
    }

    @After
    fun stop() = fixture.close()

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
