/*
 * Composes NotesListContent inside a LazyColumn over NotesFixture's view model and exercises the
 * retry button on a failed note. With the note's audio file present, the retry runs transcription
 * to done and shows a toast. With the file gone, the toast reports the missing audio and the note
 * stays failed.
 */
package app.voice

import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import com.selrivel.deal.data.model.TranscriptionStatus
import com.selrivel.deal.data.model.VoiceNote
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.awaitMain
import testing.NotesFixture
import testing.toneWav

/** The home tab's notes list (NotesListContent in a LazyColumn) over NotesViewModel built as the graph builds it. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NotesListContentTest {
    /**
     * Built and set up through Robolectric; the same activity serves as LocalContext and as the
     * list's activity argument.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val fixture = NotesFixture(activity, PHONE)
    private val notes = fixture.notes
    private val viewModel = fixture.viewModel

    @After
    fun stop() = fixture.close()

    /**
     * Collecting viewModel.notes as state makes the list recompose whenever the store changes,
     * which the retry assertions rely on. The launcher's result is ignored, and the remaining
     * arguments are fresh false states and no-op lambdas.
     */
    private fun ComposeUiTest.showList() = setContent {
        CompositionLocalProvider(LocalContext provides activity) {
            val list by viewModel.notes.collectAsState()
            val importLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) {}
            LazyColumn {
                NotesListContent(
                    list, mutableStateOf(false), mutableStateOf(false), {},
                    importLauncher, {}, activity, viewModel,
                )
            }
        }
    }

    @Test
    fun aFailedNoteIsRetriedThroughTheViewModel() = runComposeUiTest {
        // The audio goes under filesDir/audio, where the retry finds voiced.wav through the note's
        // audioFileName.
        val audio = File(activity.filesDir, "audio").apply { mkdirs() }
        File(audio, "voiced.wav").writeBytes(toneWav(0.5 to 0.0, 1.0 to 0.4, 0.5 to 0.0))
        val failed = VoiceNote(title = "报价沟通", duration = 2.0, audioFileName = "voiced.wav",
            status = TranscriptionStatus.failed, errorMessage = "网络错误")
        notes.addNote(failed)
        showList()

        onNodeWithText("转写失败：网络错误").assertExists()
        onNodeWithText("重试").performClick()
        awaitMain { notes.notes.value.single().status == TranscriptionStatus.done }
        assertEquals("已重新开始转写", ShadowToast.getTextOfLatestToast())
        onNodeWithText("转写失败：网络错误").assertDoesNotExist()

        // A note whose audio is gone can't be retried; the toast says so and the note stays failed.
        notes.replaceNotes(listOf(failed.copy(audioFileName = "gone.wav")))
        onNodeWithText("重试").performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "找不到该录音的音频文件" }
        assertEquals(TranscriptionStatus.failed, notes.notes.value.single().status)
    }

    private companion object {
        const val PHONE = "13700137000"
    }
}
