/*
 * Drives the whole app through Compose UI tests with testing.App, which launches the activity
 * against an ApiServer and exposes the auth view model and the singleton component. One test logs
 * in with a wrong code and then the right one, passes onboarding and logs out. One launches twice
 * over one server and must reach Main both times. One seeds a template, a note and an archive
 * folder into the singleton stores before launch, then opens each route from Main and goes back.
 * The seeding comes before launch so the first screens already read the seeded stores.
 */
package com.selrivel.deal.app

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextInput
import archive.ArchiveStore
import com.selrivel.deal.data.model.VoiceNote
import com.selrivel.deal.service.template.UserTemplateStore
import notes.NotesStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.ApiServer
import testing.App
import testing.archiveFolder
import testing.runComposeUiTest

/** The app as a user starts it: the session decides the first screen, and from Main every route opens and back returns. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MainActivityTest {

    @Test
    fun withoutATokenLoginCountsDownRejectsAWrongCodeThenLeadsThroughOnboardingToMainAndLogoutReturns() = runComposeUiTest {
        App(this).use { app ->
            app.launch()
            app.node("请输入手机号").performTextInput(app.phone)
            app.click("《用户协议》", substring = true)
            app.click("发送验证码")
            // The countdown label is accepted anywhere from 50s to 59s, so a few seconds spent
            // settling the UI do not fail the check.
            app.await("the countdown") { (50..59).any { app.shows("${it}s") } }
            // The server records the code it sent to this phone. The !! fails the test if none was
            // sent.
            val code = app.server.sentCode(app.phone)!!
            // Types a code that must differ from the real one: 111111 if the real code is 000000,
            // otherwise 000000. The last text-editable node is taken as the code field.
            onAllNodes(hasSetTextAction()).onLast().performTextInput(if (code == "000000") "111111" else "000000")
            app.click("登录")
            app.await("the error") { app.auth.state.value.errorMessage != null }
            val error = app.auth.state.value.errorMessage!!
            app.awaitText(error)
            // Three more settles let the error message disappear, which the next line asserts.
            repeat(3) { app.settle() }
            assertFalse(app.shows(error))
            // Clears the wrong code first; otherwise the real code would be typed after it.
            onAllNodes(hasSetTextAction()).onLast().performTextClearance()
            onAllNodes(hasSetTextAction()).onLast().performTextInput(code)
            app.click("登录")
            app.click("现在开始")
            app.click("设置")
            app.click("退出登录")
            app.awaitText("欢迎加入Deal")
            // Logout clears the current user in the auth state as well as returning to the welcome
            // screen.
            assertNull(app.auth.state.value.currentUser)
        }
    }

    @Test
    fun reopeningWhileTheProcessLivesLandsOnMain() {
        val server = ApiServer()
        // The first run logs in and reaches Main. The second run uses the same server and must
        // reach Main again without logging in.
        runComposeUiTest { App(this, server).loggedIn().launch().awaitText("销售笔记") }
        // The singletons keep the session Ready; the new activity's restore passes through Restoring again.
        runComposeUiTest { App(this, server).use { it.launch().awaitText("销售笔记") } }
    }

    @Test
    fun fromMainEachRouteOpensAndBackReturns() = runComposeUiTest {
        App(this).loggedIn().withDocuments().use { app ->
            (app.graph.userTemplateStoreProvider.get() as UserTemplateStore).templates.value =
                listOf(UserTemplateStore.UserTemplate(name = "采购合同", fileName = "采购合同.docx"))
            (app.graph.notesStoreProvider.get() as NotesStore).addNote(
                VoiceNote(title = "星河科技首次拜访", transcript = "客户关心报价。", duration = 12.0, audioFileName = "visit.m4a")
            )
            (app.graph.archiveStoreProvider.get() as ArchiveStore).replaceFolders(listOf(archiveFolder("f1", "客户A", "报价单")))
            app.launch()
            // Opens a screen, waits for a text only that screen shows, presses back and waits for
            // the screen it came from. The home text defaults to Main's 销售笔记.
            fun opensAndReturns(open: () -> Unit, shown: String, home: String = "销售笔记") {
                open()
                app.awaitText(shown)
                app.back()
                app.awaitText(home)
            }
            // Waits for Main before the first click, so the clicks land on the loaded home screen.
            app.awaitText("销售笔记")
            opensAndReturns({ app.click("设置") }, "退出登录")
            opensAndReturns({ app.click("会员") }, "当前等级")
            opensAndReturns({ app.click("开始录音") }, "00:00")
            opensAndReturns({ app.click("星河科技首次拜访") }, "AI总结")
            // On the archive tab the seeded folder name 客户A is the text that shows the tab is
            // back. It serves as home for the next three checks.
            app.click("归档")
            opensAndReturns({ app.click("客户A") }, "报价单", home = "客户A")
            opensAndReturns({ app.click("搜索") }, "搜索文件夹和文件", home = "客户A")
            opensAndReturns({ app.click("帮助你回答、生成任何内容") }, "基于归档提问", home = "客户A")
            // Likewise on the document-generation tab, the seeded template name 采购合同 marks the
            // tab.
            app.click("文档生成")
            opensAndReturns({ app.click("采购合同") }, "录音列表", home = "采购合同")
            // Opens the template again, then picks the seeded note as the source and starts
            // generation with one selection.
            app.click("采购合同")
            // Generating leaves source selection behind: closing the document returns to the templates tab.
            opensAndReturns({ app.click("星河科技首次拜访"); app.click("开始生成 (1)") }, "关闭", home = "采购合同")
        }
    }
}
