/*
 * Drives MainActivity through the archive tab, end to end, with a logged-in App harness. One
 * journey creates a folder, adds a recording to it, opens it, and checks that no further recording
 * is offered; it then finds the recording by search and removes it. The other points the app at a
 * local gateway, opens a folder's AI chat and asks several questions. It then clears the chat and
 * follows the quota prompt to the membership page. openAddOptions reaches the add dialog by
 * clicking the header's second clickable node.
 */
package app.archive

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import app.aichat.AiChatController
import archive.ArchiveStore
import com.selrivel.deal.data.model.VoiceNote
import notes.NotesStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.ApiServer
import standin.GatewayServer
import testing.App
import testing.archiveFolder
import testing.runComposeUiTest

/** The archive tab, a folder, the archive search and a folder's AI chat, driven from MainActivity. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ArchiveJourneyTest {

    /** The folder header's clickables are the back arrow and the add button. */
    private fun App.openAddOptions() {
        settle()
        // Index 1 is the add button only while the back arrow is the first clickable; any
        // clickable placed earlier would shift it.
        ui.onAllNodes(hasClickAction())[1].performClick()
        settle()
    }

    @Test
    fun createAFolderAddARecordingOpenItFindItBySearchAndRemoveIt() = runComposeUiTest {
        App(this).loggedIn().use { app ->
            val note = VoiceNote(title = "周一客户会谈", transcript = "预算三十万", duration = 12.0, audioFileName = "a.wav")
            (app.graph.notesStoreProvider.get() as NotesStore).addNote(note)
            app.launch()
            app.click("归档")
            app.click("新建文件夹")
            app.awaitText("创建新文件夹")
            onAllNodes(hasSetTextAction()).onLast().performTextInput("客户A")
            app.settle()
            // The success note shows for a moment only: watched from the click on.
            app.node("创建").performClick()
            app.awaitText("创建成功")
            app.awaitText("0 个文件")

            app.click("客户A")
            app.awaitText("文件夹为空")
            app.openAddOptions()
            app.click("从录音添加")
            app.click(note.title)
            assertEquals("已添加录音", ShadowToast.getTextOfLatestToast())
            // Clicking the added recording inside the folder opens it, which shows the summary
            // entry.
            app.click(note.title)
            app.awaitText("AI总结")
            app.back()
            // Every recording is in the folder now, so adding one offers nothing.
            app.openAddOptions()
            app.click("从录音添加")
            assertEquals("暂无可添加的录音", ShadowToast.getTextOfLatestToast())

            app.back()
            // Back on the folder list, the new folder's count has gone from 0 to 1.
            app.awaitText("1 个文件")
            app.click("搜索")
            app.node("搜索文件夹和文件").performTextInput("会谈")
            app.click(note.title)
            app.click("删除")
            // The last node with that text is the confirm button of the removal dialog, not the
            // item's delete action.
            onAllNodes(hasText("删除")).onLast().performClick()
            app.awaitText("文件夹为空")
            // The single folder must remain, with its item list emptied by the removal.
            assertEquals(emptyList<Any>(), (app.graph.archiveStoreProvider.get() as ArchiveStore).folders.value.single().items)
        }
    }

    @Test
    fun aFoldersChatAnswersFromThatFolderClearsAndWithTheQuotaUsedUpLeadsToMembership() = runComposeUiTest {
        App(this).loggedIn().use { app ->
            val gateway = GatewayServer(app.server.issuedTokens, app.server::consumeAiChat).start()
            // The finally block clears this property and closes the gateway even when an assertion
            // fails.
            System.setProperty("deal.url.gateway", gateway.url)
            try {
                (app.graph.archiveStoreProvider.get() as ArchiveStore).replaceFolders(
                    listOf(archiveFolder("a", "华东客户", "报价谈判纪要"), archiveFolder("b", "华南客户", "报价复盘", "回款计划", "渠道政策", "新品试点"))
                )
                // Taken from the graph so the test can watch loading and the message count
                // directly.
                val chat = app.graph.aiChatControllerProvider.get() as AiChatController
                fun ask(question: String) {
                    onAllNodes(hasSetTextAction()).onLast().performTextInput(question)
                    app.click("发送")
                }
                app.launch()
                app.click("归档")
                app.click("华南客户")
                app.openAddOptions()
                app.click("进入该文件夹 AI 对话")
                app.awaitText("基于归档提问")

                // The first question goes by the keyboard's Send key, the others by the button.
                onAllNodes(hasSetTextAction()).onLast().apply { performTextInput("报价进展如何"); performImeAction() }
                // Two messages are one question and one answer; waiting on isLoading as well keeps
                // the check off an unfinished answer.
                app.await("the answer") { !chat.isLoading.value && chat.session.value.messages.size == 2 }
                val answer = chat.session.value.messages.last().content
                // Opened from folder b, the chat may cite only b's items.
                assertTrue(answer, answer.contains("华南客户/报价复盘") && !answer.contains("华东客户"))
                app.awaitText("归档文件")
                app.awaitText(answer)
                // A chat longer than the screen: each new answer is scrolled to and shown.
                for (question in listOf("渠道政策要点", "新品试点进度", "季度回款风险")) {
                    val asked = chat.session.value.messages.size
                    ask(question)
                    app.await(question) { !chat.isLoading.value && chat.session.value.messages.size == asked + 2 }
                }
                // Each round adds a question and its answer: 2 + 3 × 2 = 8 messages.
                assertEquals(8, chat.session.value.messages.size)
                app.awaitText(chat.session.value.messages.last().content)
                app.click("清空对话")
                app.awaitText("你好，我是 AI 助手")
                assertTrue(chat.session.value.messages.isEmpty())

                // Using the whole free allowance makes the next question end at the quota prompt
                // instead of an answer.
                app.server.setMembership(app.phone, ApiServer.Membership(aiChatUsed = ApiServer.AI_CHAT_LIMITS.getValue("free")))
                ask("再查一次")
                app.awaitText("本月 AI 配额已用尽")
                app.click("升级")
                app.awaitText("当前等级")
            } finally {
                System.clearProperty("deal.url.gateway")
                gateway.close()
            }
        }
    }
}
