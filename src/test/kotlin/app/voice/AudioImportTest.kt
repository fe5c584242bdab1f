/*
 * Drives NotesViewModel's audio import and file transcription through NotesFixture on the
 * Robolectric application. import writes the given bytes to a cache file and passes its file URI
 * to importAudio. It then polls the notes flow until the newest note settles as done or failed.
 * The tests check that silent audio ends in a failed note with a message, and that cancelling
 * transcribeFile stops its caller and leaves the note failed.
 */
package app.voice

import android.net.Uri
import com.selrivel.deal.data.model.TranscriptionStatus
import com.selrivel.deal.data.model.VoiceNote
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testing.NotesFixture
import testing.toneWav

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AudioImportTest {
    private val context = RuntimeEnvironment.getApplication()
    private val fixture = NotesFixture(context, PHONE)
    private val notes = fixture.notes
    private val viewModel = fixture.viewModel

    @After
    fun stop() = fixture.close()

    /**
     * Gives up after 30 s of wall-clock time. Each pass runs main-looper work that falls due
     * within 200 ms of the shadow clock, then sleeps 20 ms so work on other threads can move on.
     * If the deadline passes first, the returned note keeps whatever status it had, and the
     * caller's status assertion fails.
     */
    private fun import(audio: ByteArray): VoiceNote {
        val source = File(context.cacheDir, "picked.wav").apply { writeBytes(audio) }
        var accepted = false
        viewModel.importAudio(Uri.fromFile(source)) { accepted = it }
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline &&
            notes.notes.value.firstOrNull()?.status != TranscriptionStatus.done &&
            notes.notes.value.firstOrNull()?.status != TranscriptionStatus.failed) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(accepted)
        return notes.notes.value.first()
    }

    @Test
    fun silentAudioMarksTheNoteFailed() {
        val note = import(toneWav(2.0 to 0.0))
        assertEquals(TranscriptionStatus.failed, note.status)
        assertTrue(note.errorMessage!!.isNotBlank())
    }

    @Test
    fun aCancelledTranscriptionStopsItsCallerAndLeavesTheNoteToRetry() = runBlocking {
        val note = VoiceNote(title = "客户拜访", duration = 1.0, audioFileName = "c.wav")
        notes.addNote(note)
        val file = File(context.cacheDir, "c.wav").apply { writeBytes(toneWav(1.0 to 0.3)) }
        var carriedOn = false
        // UNDISPATCHED runs transcribeFile on this thread until it first suspends, so the cancel
        // below lands inside it. carriedOn stays false only if that cancellation propagates out of
        // transcribeFile rather than being absorbed there.
        val job = launch(start = CoroutineStart.UNDISPATCHED) {
            viewModel.transcribeFile(note.id, file, 1.0)
            carriedOn = true
        }
        job.cancelAndJoin()
        assertFalse(carriedOn)
        assertEquals(TranscriptionStatus.failed, notes.notes.value.single().status)
    }

    private companion object {
        const val PHONE = "13700137000"
    }
}
