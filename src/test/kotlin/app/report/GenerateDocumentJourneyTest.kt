/*
 * Walks the document-generation journey through the full app with the App helper, a local API
 * server and a document service. pickUploadedTemplate seeds a note and an archive folder, launches
 * Main, then uploads and picks a docx template through a simulated picker. addTextFile adds an
 * external text file the same way. The tests then check three outcomes. First, the review screen
 * shows extracted values and accepts an edit, and the edit appears in the opened docx. Second, a
 * closed document service leads to a copyable text report. Third, a used-up generation quota shows
 * its message, and a retry succeeds once usage is reset.
 */
package app.report

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import archive.ArchiveStore
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.ArchiveItem
import com.selrivel.deal.data.model.VoiceNote
import java.io.ByteArrayInputStream
import java.io.File
import notes.NotesStore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboCursor
import standin.DocsServer
import testing.App
import testing.runComposeUiTest

/**
 * From MainActivity as a user goes: the templates tab (upload a template, pick it), source selection (a note, an
 * archive item, an external text file), then the generated document — review, edit, confirm, open; the text report
 * when the document service is down; a used-up quota's message and retry.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GenerateDocumentJourneyTest {
    private val note = VoiceNote(title = "星河科技首次拜访", transcript = "客户名称：星河科技\n年营收：1200万元", duration = 60.0, audioFileName = "a.wav")

    /** Main with a note and an archive folder; in the templates tab, 采购合同.docx is uploaded through the picker and picked. */
    private fun App.pickUploadedTemplate() {
        (graph.notesStoreProvider.get() as NotesStore).addNote(note)
        (graph.archiveStoreProvider.get() as ArchiveStore).replaceFolders(
            listOf(ArchiveFolder("f1", "星河科技", "2024-05-01", listOf(ArchiveItem("i1", "报价单", "报价：80万元", "document", createdAt = "2024-05-02T10:00:00Z"))))
        )
        // The stores are seeded before launch so that source selection lists the note and the
        // archive item.
        launch()
        click("文档生成")
        click("上传模板")
        val uri = Uri.parse("content://picker/采购合同.docx")
        // The docx's lines are the template fields the extraction fills in.
        shadowOf(activity.contentResolver).registerInputStream(uri, DocsServer.docx(listOf("甲方：", "客户名称：")).inputStream())
        val request = shadowOf(activity).nextStartedActivityForResult
        // The picker's result is delivered as the activity result, carrying the registered uri.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        awaitText("模板上传成功")
        click("采购合同")
        // Picking the template opens source selection.
        awaitText("录音列表")
    }

    /** In source selection, adds a text file through the picker (the add row is the one clickable without a label). */
    private fun App.addTextFile(name: String, text: String) {
        click("外部文件")
        // Takes the last match among the clickables that have neither text nor a content
        // description.
        ui.onAllNodes(hasClickAction() and !hasText("", substring = true) and !hasContentDescription("", substring = true)).onLast().performClick()
        val uri = Uri.parse("content://picker/1")
        val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        resolver.registerInputStream(uri, ByteArrayInputStream(text.toByteArray()))
        // The cursor provides the display name that the screen lists, and that awaitText waits
        // for.
        resolver.setCursor(uri, RoboCursor().apply { setColumnNames(listOf("_display_name")); setResults(arrayOf(arrayOf(name))) })
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        awaitText(name)
    }

    @Test
    fun aPickedTemplateWithANoteAnArchiveItemAndAFileIsReviewedEditedAndTheOpenedDocumentHoldsTheEdit() = runComposeUiTest {
        // withDocuments starts the document service that app.docs refers to; use closes everything
        // at the end.
        App(this).loggedIn().withDocuments().use { app ->
            app.pickUploadedTemplate()
            app.click(note.title)
            app.click("归档文件")
            app.click("报价单")
            app.addTextFile("拜访纪要.txt", "对方希望下月签约。")
            // The count 3 covers the note, archive item i1 and the text file.
            app.click("开始生成 (3)")

            app.awaitText("确认并生成文档")
            // 1200万元 comes from the note's transcript, and the sentence comes from the picked
            // file.
            assertTrue(app.shows("1200万元") && app.shows("对方希望下月签约。") && app.shows("已填充", substring = true))
            app.click("展开")
            app.awaitText("收起")
            // Edits the field showing the extracted customer name before confirming.
            app.node("星河科技").performTextReplacement("星河科技有限公司")
            app.settle()
            app.click("确认并生成文档")
            app.click("外部打开")
            // External open starts a chooser, and the view intent inside it points at the
            // generated docx file.
            val view = shadowOf(app.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            val lines = DocsServer.textLines(File(view.data!!.path!!).readBytes())
            // The file holds the edited name and the unedited revenue line; lines is printed if
            // the check fails.
            assertTrue(lines.toString(), "客户名称：星河科技有限公司" in lines && "年营收：1200万元" in lines)
        }
    }

    @Test
    fun withTheDocumentServiceDownTheTextReportShowsAndIsCopied() = runComposeUiTest {
        App(this).loggedIn().withDocuments().use { app ->
            app.pickUploadedTemplate()
            // Closing the document service before generating sends the flow to the text report.
            app.docs!!.close()
            app.click(note.title)
            app.click("开始生成 (1)")

            app.awaitText("客户名称：星河科技", substring = true)
            app.click("复制结果")
            app.awaitText("已复制到剪贴板")
            val clipboard = app.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The copied clip holds the report's customer line.
            assertTrue("客户名称：星河科技" in clipboard.primaryClip!!.getItemAt(0).text)
        }
    }

    @Test
    fun aUsedUpQuotaShowsItsMessageAndRetryExtractsOnceRenewed() = runComposeUiTest {
        App(this).loggedIn().withDocuments().use { app ->
            app.server.updateMembership(app.phone) { it.copy(docGenerationUsed = 3) }
            app.pickUploadedTemplate()
            app.click(note.title)
            app.click("开始生成 (1)")

            app.awaitText("本月文档生成次数已用完", substring = true)
            // Usage is reset on the server before retrying, so the retry gets through to review.
            app.server.updateMembership(app.phone) { it.copy(docGenerationUsed = 0) }
            app.click("重新生成")
            app.awaitText("确认并生成文档")
        }
    }
}
