/*
 * Runs whole user journeys: a recording with a pause, an imported WAV, and a silent recording
 * whose retry fails again. Every test enters through started(), which logs in, brings up a gateway
 * bound to the REST server's issued tokens, seeds the notes store and waits for the main screen.
 * The tests then drive the UI by its visible text and read outcomes back from NotesStore.
 * microphone() installs a fake audio source and system properties that point the app at the local
 * DashScope servers, and stop() clears them and closes every server.
 */
package app.voice

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import app.asr.NoSpeechException
import com.selrivel.deal.data.model.TranscriptionStatus
import com.selrivel.deal.data.model.VoiceNote
import kotlin.math.PI
import kotlin.math.sin
import notes.NotesStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowToast
import standin.DashScopeRealtimeServer
import standin.DashScopeServer
import standin.GatewayServer
import testing.App
import testing.runComposeUiTest
import testing.toneWav

/**
 * The notes list, recording a note and importing audio, driven from MainActivity with the REST, DashScope
 * (realtime and file) and gateway stand-ins up; the microphone plays a 440 Hz tone at [loudness] in real time.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h1000dp")
class NotesJourneyTest {
    /**
     * Both servers accept only test-key, the same key microphone() puts into the system
     * properties.
     */
    private val files = DashScopeServer(keys = setOf("test-key"))
    private val realtime = DashScopeRealtimeServer(keys = setOf("test-key"), fallback = files.baseUrl)
    /**
     * Created only in started(), after login, because it needs the REST server's issued tokens. It
     * stays null in a test that never starts the app.
     */
    private var gateway: GatewayServer? = null

    /**
     * Written on the test thread and read on the thread that pulls audio from AudioRecord, hence
     * volatile. Each test instance starts at 0.0, so a recording is silent until the test raises
     * it.
     */
    @Volatile
    private var loudness = 0.0

    @Before
    fun microphone() {
        // Counts samples across reads, so the sine wave continues unbroken from one buffer to the
        // next.
        var sample = 0L
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                // Mono 16-bit audio at 16000 Hz is 32 bytes per millisecond. A 3200-byte read
                // therefore sleeps 100 ms and yields 1600 samples, which keeps delivery at
                // real-time pace.
                Thread.sleep(sizeInBytes / 32L)
                for (i in 0 until sizeInBytes / 2) {
                    // At loudness 0.3 the peak sample is about 9830 of 32767. Each sample is
                    // stored little-endian, low byte first.
                    val v = (loudness * 32767 * sin(2 * PI * 440 * sample++ / 16000)).toInt()
                    audioData[offsetInBytes + 2 * i] = v.toByte()
                    audioData[offsetInBytes + 2 * i + 1] = (v shr 8).toByte()
                }
                return sizeInBytes
            }
        })
        // Lets the app find the microphone permission already granted when recording starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        System.setProperty("deal.url.dashscope", realtime.baseUrl)
        System.setProperty("deal.dashscope.key", "test-key")
    }

    @After
    fun stop() {
        // Clearing the properties and the audio source keeps them from carrying over into later
        // tests in the same JVM.
        listOf("deal.url.gateway", "deal.url.dashscope", "deal.dashscope.key").forEach(System::clearProperty)
        ShadowAudioRecord.clearSource()
        gateway?.close(); realtime.close(); files.close()
    }

    /** Logged in, the gateway sharing the REST stand-in's tokens; [seed] fills the notes store before launch. */
    private fun App.started(seed: NotesStore.() -> Unit = {}): App = loggedIn().apply {
        // Set before launch(), as the seed is, so both are in place when the activity starts.
        gateway = GatewayServer(server.issuedTokens).start().also { System.setProperty("deal.url.gateway", it.url) }
        (graph.notesStoreProvider.get() as NotesStore).seed()
        launch()
        awaitText("销售笔记")
    }

    private val App.notes get() = (graph.notesStoreProvider.get() as NotesStore).notes.value

    /**
     * Waits out wall-clock time because the microphone delivers audio at real-time pace. For
     * example, holding 800 ms at loudness 0.0 yields about 800 ms of silence.
     */
    private fun App.hold(millis: Long) {
        val end = System.currentTimeMillis() + millis
        await("$millis ms") { System.currentTimeMillis() > end }
    }

    /** From Main's record card to the Record screen, recording started there. */
    private fun App.startRecording() {
        click("开始录音")
        awaitText("点击下方按钮开始录音")
        // The same label appears on the main screen's card and on the Record screen's button, so
        // it is clicked once on each. The test then waits for the timer to reach 00:01, so audio
        // is flowing before it goes on.
        click("开始录音")
        awaitText("录音中")
        awaitText("00:01")
    }

    @Test
    fun recordingTwoVoicedStretchesWithAPauseEndsInADoneNoteWhoseDetailOpens() = runComposeUiTest {
        App(this).started().use { app ->
            assertTrue(app.shows("还没有录音"))
            loudness = 0.3
            app.startRecording()
            // Waits until the first voiced stretch appears as a segment labelled 语音1（. The test
            // then silences the microphone and holds, so the two voiced stretches are separated
            // before pausing.
            app.awaitText("语音1（", substring = true)
            loudness = 0.0
            app.hold(800)
            app.click("暂停")
            app.awaitText("已暂停")
            app.click("继续")
            app.awaitText("录音中")
            loudness = 0.3
            app.awaitText("语音2（", substring = true)
            app.hold(500)
            app.click("完成")

            // The new note's detail replaces the Record screen; its transcript arrives from the file transcription.
            app.awaitText("AI总结")
            app.awaitText("第2段语音", substring = true)
            assertTrue(app.shows("第1段语音", substring = true))
            app.back()
            app.await("the summary") { app.notes.single().status == TranscriptionStatus.done }
            // Titled from what was said (the gateway's title reply), no longer 转写中...
            app.await("the title") { app.notes.single().title == "第1段语音" }
            val note = app.notes.single()
            app.awaitText(note.summary!!)
            app.awaitText("第1段语音")
            assertTrue(note.transcript.isNotBlank())
        }
    }

    @Test
    fun anImportedWavBecomesASecondNoteOnTopThatTranscribesAndOpens() = runComposeUiTest {
        App(this).started {
            addNote(VoiceNote(title = "周一客户会谈", transcript = "预算三十万", duration = 75.0, audioFileName = "a.wav",
                summary = "客户预算三十万", status = TranscriptionStatus.done))
        }.use { app ->
            app.click("导入音频")
            val request = shadowOf(app.activity).nextStartedActivityForResult
            assertEquals("audio/*", request.intent.type)
            val uri = Uri.parse("content://picker/visit.wav")
            shadowOf(app.activity.contentResolver).registerInputStream(uri,
                toneWav(0.5 to 0.0, 1.0 to 0.3, 0.7 to 0.0, 1.0 to 0.5, 0.5 to 0.0).inputStream())
            shadowOf(app.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))

            app.awaitText("转写中…")
            app.await("the transcript") { app.notes.first().status == TranscriptionStatus.done }
            assertEquals(2, app.notes.size)
            app.awaitText(app.notes.first().summary!!)
            // Newest first: the imported note (titled by its transcript) above the earlier one.
            val top = { text: String, sub: Boolean -> onAllNodes(hasText(text, sub))[0].fetchSemanticsNode().boundsInRoot.top }
            assertTrue(top("第1段语音", true) < top("周一客户会谈", false))
            app.click("第1段语音", substring = true)
            app.awaitText("AI总结")
            app.awaitText("说话人2")
            // Opening the note from the list makes it the store's selected note.
            assertEquals(app.notes.first().id, (app.graph.notesStoreProvider.get() as NotesStore).selectedNoteId.value)
        }
    }

    @Test
    fun aSilentRecordingEndsFailedWithItsReasonAndItsRetryFailsAgain() = runComposeUiTest {
        App(this).started().use { app ->
            app.startRecording()
            // Left mid-recording, the recorder goes on and Main's record card says so; the card leads back.
            app.back()
            app.click("录音中…")
            app.click("完成")
            app.awaitText("AI总结")
            app.back()
            app.awaitText("开始录音")
            // With loudness left at 0.0, the recording holds no speech, so the note fails with
            // NoSpeechException's NO_SPEECH message and the retry ends failed again.
            app.awaitText("转写失败：${NoSpeechException.NO_SPEECH.message}")
            app.click("重试")
            app.await("the retry's toast") { ShadowToast.getTextOfLatestToast() == "已重新开始转写" }
            app.await("the retry's end") { app.notes.single().status == TranscriptionStatus.failed }
            app.awaitText("重试")
        }
    }
}
