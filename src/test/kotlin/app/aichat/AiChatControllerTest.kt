/*
 * Tests the AI chat controller under Robolectric, using a ChatFixture that supplies the REST
 * server, the model gateway and the archive store. Each test builds controllers from the fixture,
 * and stop closes the fixture afterwards. The cases cover answers drawn from all folders and then
 * from one folder, a session read back by a new controller, and no model call on an empty archive.
 * They also cover the web-search flag, quota exhaustion, answers drawing on item content, and a
 * held answer finishing after activity recreation.
 */
package app.aichat

import android.app.Activity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.lifecycle.SavedStateHandle
import app.chat.ui.ArchiveChatScreen
import app.chat.ui.ChatViewModel
import app.document.ChatRole
import app.document.SourceType
import app.llm.LlmService
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.ArchiveItem
import http.HttpClient
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ChatFixture
import testing.archiveFolder
import testing.awaitMain
import standin.ApiServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AiChatControllerTest {
    /**
     * PHONE is the user the fixture is built for; the quota test sets the membership for this same
     * number.
     */
    private val fixture = ChatFixture(PHONE)
    private val rest = fixture.rest
    private val gateway = fixture.gateway
    private val archive = fixture.archive

    /**
     * Each call builds a new controller over the same fixture, which lets the first test check
     * what a fresh controller restores.
     */
    private fun controller() = fixture.controller()

    @After
    fun stop() = fixture.close()

    @Test
    fun answerStreamsFromAllFoldersThenFolderScopeLimitsItAndSessionIsKept() = runBlocking {
        // Two folders with one item each; the first answer must cite both in folder/title form.
        archive.replaceFolders(listOf(archiveFolder("a", "华东客户", "报价谈判纪要"), archiveFolder("b", "华南客户", "报价复盘")))
        val chat = controller()
        chat.sendMessage("报价进展如何", archive)
        val answer = chat.session.value.messages.last()
        assertEquals(ChatRole.assistant, answer.role)
        assertEquals(SourceType.archive, answer.sourceType)
        assertTrue(answer.content, answer.content.contains("华东客户/报价谈判纪要") && answer.content.contains("华南客户/报价复盘"))
        assertFalse(chat.isLoading.value)

        // Narrowing the scope to folder b must drop folder a from the next answer.
        chat.updateFolderScope("b")
        chat.sendMessage("报价进展如何", archive)
        val scoped = chat.session.value.messages.last().content
        assertTrue(scoped, scoped.contains("华南客户/报价复盘") && !scoped.contains("华东客户"))

        // Two questions and two answers give 4 messages, and the scope b must come back with them.
        val restored = controller().session.value
        assertEquals(4, restored.messages.size)
        assertEquals("b", restored.folderScope)
    }

    @Test
    fun emptyArchiveAnswersNoDataWithoutCallingTheModel() = runBlocking {
        val chat = controller()
        chat.sendMessage("客户预算是多少", archive)
        assertTrue(chat.noRelevantData.value)
        // The gateway records every request, so an empty list shows the model was never called.
        assertTrue(gateway.requests.isEmpty())
    }

    @Test
    fun webSearchGoesToTheWebModelAndQuotaExhaustionDropsThePlaceholder() = runBlocking {
        val chat = controller()
        chat.setWebSearchEnabled(true)
        chat.sendMessage("行业最新动态", archive)
        // The toggle travels in the request body's enable_web_search field as a JSON primitive.
        assertEquals("true", gateway.requests.last()["enable_web_search"]!!.jsonPrimitive.content)
        assertEquals(SourceType.webSearch, chat.session.value.messages.last().sourceType)
        assertTrue(chat.session.value.messages.last().content.startsWith("🌐"))

        // Setting aiChatUsed to the free tier's limit uses up the quota. After the refused
        // question, the last message must be the user's, so no assistant placeholder remains.
        rest.setMembership(PHONE, ApiServer.Membership(aiChatUsed = ApiServer.AI_CHAT_LIMITS.getValue("free")))
        chat.sendMessage("再查一次", archive)
        assertTrue(chat.quotaExceeded.value)
        assertEquals(ChatRole.user, chat.session.value.messages.last().role)
    }

    @Test
    fun anAnswerDrawsOnWhatTheItemsSayNotOnlyOnTheirTitles() = runBlocking {
        // The title shares nothing with the question; only the content mentions the budget, so
        // citing the item shows the content was searched.
        val visit = ArchiveItem(id = "a-1", title = "客户拜访", content = "对方预算五十万，下月签约。", type = "recording", createdAt = "2026-01-01T00:00:00Z")
        archive.replaceFolders(listOf(ArchiveFolder("a", "华东客户", "2026-01-01T00:00:00Z", listOf(visit))))
        val chat = controller()
        chat.sendMessage("预算多少", archive)
        val answer = chat.session.value.messages.last().content
        assertTrue(answer, answer.contains("华东客户/客户拜访"))
        assertFalse(chat.noRelevantData.value)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun aRotationWhileTheAnswerStreamsLetsItFinish() = runComposeUiTest {
        archive.replaceFolders(listOf(archiveFolder("a", "华东客户", "报价谈判纪要")))
        // the gateway's reply is held back until the rotation is over
        val held = CountDownLatch(1)
        // The interceptor blocks every gateway call on the latch, keeping the chat loading until
        // countDown.
        val client = HttpClient(fixture.graph.client.newBuilder().addInterceptor { chain -> held.await(); chain.proceed(chain.request()) })
        val chat = AiChatController(fixture.context, fixture.persistent, ChatService(LlmService(client, fixture.graph.tokenStore)))
        val viewModel = ChatViewModel(SavedStateHandle(), chat, archive)
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        val rotated = activity.get()
        var shown by mutableStateOf(true)
        setContent {
            CompositionLocalProvider(LocalContext provides rotated) {
                if (shown) ArchiveChatScreen(onClose = {}, onUpgrade = {}, viewModel = viewModel)
            }
        }
        onAllNodes(hasSetTextAction()).onLast().performTextInput("报价进展如何")
        onNodeWithContentDescription("发送").performClick()
        // Loading is still true here because the reply is held by the latch.
        assertTrue(chat.isLoading.value)

        // a rotation recreates the activity, and its composition goes with it; the view model stays
        activity.recreate()
        // Hiding the screen drops its composition, as the recreation does, while the controller
        // and view model stay alive.
        shown = false
        waitForIdle()
        // The reply is released only now; awaitMain waits for loading to end before the answer is
        // checked.
        held.countDown()
        awaitMain { !chat.isLoading.value }
        val answer = chat.session.value.messages.last().content
        assertTrue(answer, answer.contains("华东客户/报价谈判纪要"))
    }

    private companion object {
        const val PHONE = "13900139000"
    }
}
