/*
 * Drives the source selection route screen over a real view model, notes store, archive store and
 * FlowState, all built on the application context. The init block seeds one voice note and one
 * archive folder holding item i1. A test then ticks sources on screen and adds a text file through
 * a simulated document picker. The test presses the generate button and reads what the view model
 * wrote into FlowState. The confirm callback is counted, so a press that generates nothing shows
 * up as zero confirms.
 */
package app.files

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import app.deal.nav.SourceSelectionRouteScreen
import archive.ArchiveStore
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.ArchiveItem
import com.selrivel.deal.data.model.VoiceNote
import document.FlowState
import java.io.ByteArrayInputStream
import notes.NotesStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboCursor
import storage.PersistentStore
import testing.awaitMain

/** 选择数据源页 as the graph reaches it (app.deal.nav.SourceSelectionRouteScreen), its view model built as the graph builds it. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SourceSelectionScreenTest {
    private val context = RuntimeEnvironment.getApplication()
    private val persistent = PersistentStore(context)
    private val notes = NotesStore(persistent)
    private val archive = ArchiveStore(persistent)
    private val flowState = FlowState()
    /**
     * The view model writes the user's choices into flowState, and the tests read their results
     * from there.
     */
    private val vm = ImportViewModel(context, flowState, notes, archive)
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val note = VoiceNote(title = "星河科技首次拜访", transcript = "客户名称：星河科技", duration = 60.0, audioFileName = "a.wav")
    /**
     * Counts calls of the screen's confirm callback; it stays 0 when the generate button does
     * nothing.
     */
    private var confirmed = 0

    init {
        notes.addNote(note)
        // Item i1 is the archive id that the first test expects in selectedArchiveIds.
        archive.replaceFolders(listOf(ArchiveFolder("f1", "星河科技", "2024-05-01", listOf(ArchiveItem("i1", "报价单", "报价：80万元", "document", createdAt = "2024-05-02T10:00:00Z")))))
    }

    private fun ComposeUiTest.show() = setContent {
        CompositionLocalProvider(LocalContext provides activity) {
            // The first lambda ignores back, and the second counts confirms; currentComposer and 0
            // follow the route screen's call shape.
            SourceSelectionRouteScreen({}, { confirmed++ }, vm, currentComposer, 0)
        }
    }

    /** Picks a text file through the launcher: the picker's result comes back as the activity result. */
    private fun ComposeUiTest.pickTextFile(name: String, text: String) {
        onNodeWithText("外部文件").performClick()
        // The add row is the only clickable without a label.
        onNode(hasClickAction() and !hasText("", substring = true) and !hasContentDescription("", substring = true)).performClick()
        val uri = Uri.parse("content://picker/1")
        val resolver = shadowOf(context.contentResolver)
        // The stream and the display-name cursor are registered before the picker result is
        // delivered, so the view model can read both the file's content and its name from the uri.
        resolver.registerInputStream(uri, ByteArrayInputStream(text.toByteArray()))
        resolver.setCursor(uri, RoboCursor().apply { setColumnNames(listOf("_display_name")); setResults(arrayOf(arrayOf(name))) })
        val started = shadowOf(activity).nextStartedActivityForResult
        // The add row has to have launched a document-open picker; the test answers it instead of
        // a real picker.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.intent.action)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Runs the main looper until the view model has read the file into uploadedFiles.
        awaitMain { vm.uploadedFiles.value.isNotEmpty() }
    }

    @Test
    fun tickedRecordingArchiveItemAndPickedFileAreWrittenForTheReport() = runComposeUiTest {
        show()
        onNodeWithText("星河科技首次拜访").performClick()
        onNodeWithText("归档文件").performClick()
        onNodeWithText("报价单").performClick()
        pickTextFile("拜访纪要.txt", "对方希望下月签约。")

        onNodeWithText("拜访纪要.txt").assertExists()
        // The count 3 covers the ticked note, archive item i1 and the picked file.
        onNodeWithText("开始生成 (3)").performClick()
        assertEquals(1, confirmed)
        assertEquals(setOf(note.id), flowState.selectedNoteIds.value)
        assertEquals(setOf("i1"), flowState.selectedArchiveIds.value)
        // The picked file reaches FlowState with the name taken from the cursor and the content
        // taken from the stream.
        assertEquals(listOf("拜访纪要.txt" to "对方希望下月签约。"), flowState.files.value.map { it.name to it.content })
    }

    @Test
    fun untickingAndRemovingLeaveNothingToGenerate() = runComposeUiTest {
        show()
        onNodeWithText("星河科技首次拜访").performClick()
        // A single ticked note makes the count 1.
        onNodeWithText("开始生成 (1)").assertExists()
        // Clicking the note a second time unticks it.
        onNodeWithText("星河科技首次拜访").performClick()
        pickTextFile("拜访纪要.txt", "对方希望下月签约。")
        onNode(hasContentDescription("移除")).performClick()

        // With no note ticked and the file removed, the button shows no count, and pressing it
        // never calls confirm.
        onNodeWithText("开始生成").performClick()
        assertEquals(0, confirmed)
        assertEquals(emptySet<String>(), flowState.selectedNoteIds.value)
        assertEquals(emptyList<Any>(), flowState.files.value)
    }
}
