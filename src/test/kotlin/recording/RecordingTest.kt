/*
 * Runs RecordingViewModel against a shadowed microphone and local servers for the API, file
 * transcription, realtime transcription and the gateway. The init block points the app at those
 * servers through system properties. It also installs an AudioRecord source that yields tone or
 * silence in real time, steered by the tone flag that stretch() sets. Tests start, pause, resume
 * and stop recording, then check the live transcript, the WAV header and length, the placeholder
 * note's duration and its final status. tearDown clears the properties and the source and closes
 * every server.
 */
package recording

import android.os.Looper
import app.asr.DashScopeClient
import app.asr.KeyStore
import app.asr.TranscribeSession
import app.audio.AudioRecorder
import app.audio.RecorderState
import app.llm.LlmService
import app.llm.ProviderSettings
import app.recording.RecordingViewModel
import auth.RestGraph
import com.selrivel.deal.data.model.TranscriptionStatus
import java.io.File
import java.io.RandomAccessFile
import kotlin.math.PI
import kotlin.math.sin
import notes.NotesStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import standin.ApiServer
import standin.DashScopeRealtimeServer
import standin.DashScopeServer
import standin.GatewayServer
import storage.PersistentStore
import summary.SummaryService

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RecordingTest {
    private val context = RuntimeEnvironment.getApplication()
    private val api = ApiServer()
    private val files = DashScopeServer(keys = setOf("test-key"))
    /**
     * Accepts the same key and is given the file server's base URL as its fallback.
     */
    private val realtime = DashScopeRealtimeServer(keys = setOf("test-key"), fallback = files.baseUrl)
    /**
     * The gateway accepts token-1, the token viewModel() stores.
     */
    private val gateway = GatewayServer().start().also { it.tokens += "token-1" }

    /** The microphone: a 440 Hz tone while [tone] is set, silence otherwise, at the pace of real time. */
    @Volatile private var tone = false
    /**
     * A running sample index across all reads keeps the sine's phase continuous from one buffer to
     * the next.
     */
    private var sample = 0L

    init {
        System.setProperty("deal.url.dashscope", realtime.baseUrl)
        System.setProperty("deal.dashscope.key", "test-key")
        System.setProperty("deal.url.gateway", gateway.url)
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                // 16 kHz 16-bit mono is 32 bytes per millisecond, so sleeping size/32 ms delivers
                // audio at real-time pace. For example, a 3200-byte read sleeps 100 ms.
                Thread.sleep(sizeInBytes / 32L)
                for (i in 0 until sizeInBytes / 2) {
                    // The amplitude is 30% of full scale, and when tone is off every sample is
                    // zero.
                    val v = if (tone) (0.3 * 32767 * sin(2 * PI * 440 * sample / 16000)).toInt() else 0
                    sample++
                    audioData[offsetInBytes + 2 * i] = v.toByte()
                    audioData[offsetInBytes + 2 * i + 1] = (v shr 8).toByte()
                }
                // Always reports the whole requested size as read.
                return sizeInBytes
            }
        })
    }

    @After
    fun tearDown() {
        // Clears the three properties so later tests do not inherit them.
        listOf("deal.url.dashscope", "deal.dashscope.key", "deal.url.gateway").forEach(System::clearProperty)
        ShadowAudioRecord.clearSource()
        listOf(api, files, realtime, gateway).forEach { it.close() }
    }

    /** The recording view model as the graph builds it (C5.I from ids 28, 29, 24, 13, 20 and 9). */
    private fun viewModel(): RecordingViewModel {
        val rest = RestGraph(context, api.url)
        // Matches the token the gateway accepts.
        rest.tokenStore.setToken("token-1")
        // One KeyStore is shared by the realtime session and the file client.
        val keys = KeyStore()
        val summary = SummaryService(LlmService(rest.client, rest.tokenStore), ProviderSettings(context))
        return RecordingViewModel(
            AudioRecorder(context), TranscribeSession(keyStore = keys), DashScopeClient(keyStore = keys),
            summary, rest.membership, NotesStore(PersistentStore(context)),
        )
    }

    private fun waitUntil(seconds: Int = 10, condition: () -> Boolean) {
        // Each turn idles the main looper and then sleeps 20 ms, until the condition holds or the
        // seconds limit runs out.
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Checks the note's WAV header against the file (sizes, 16 kHz 16-bit mono) and gives its seconds. */
    private fun checkedWavSeconds(name: String): Double {
        val wav = File(File(context.filesDir, "audio"), name)
        // Reads the first 11 little-endian ints, which cover the 44-byte header.
        val header = RandomAccessFile(wav, "r").use { raf -> IntArray(11) { Integer.reverseBytes(raf.readInt()) } }
        // Index 1 is the RIFF size, the file length minus 8.
        assertEquals(wav.length() - 8, header[1].toLong())
        // Indexes 5 to 8 pack format 1 with 1 channel, then 16000 Hz, 32000 bytes per second, and
        // block align 2 with 16 bits.
        assertEquals(listOf(0x10001, 16000, 32000, 0x100002), header.slice(5..8))
        // Index 10 is the data size, the file length minus the 44-byte header.
        assertEquals(wav.length() - 44, header[10].toLong())
        // Seconds are data bytes over 32000. For example, 108800 bytes give 3.4 s.
        return header[10] / 32000.0
    }

    /**
     * Holds the tone for toneMs and then silence for silenceMs, on the test thread, while the
     * recorder reads in the background.
     */
    private fun stretch(toneMs: Long, silenceMs: Long) {
        tone = true
        Thread.sleep(toneMs)
        tone = false
        Thread.sleep(silenceMs)
    }

    @Test
    fun twoStretchesAcrossAPauseBecomeOneWavAndADoneNote() {
        val vm = viewModel()
        vm.start()
        waitUntil { vm.state.value == RecorderState.Recording }
        stretch(1000, 700)
        // Captured before pausing, so the second stretch's text can be checked as an extension of
        // it.
        val firstStretch = vm.asrState.value
        vm.pause()
        waitUntil { vm.state.value == RecorderState.Paused }
        // A 300 ms pause, which the expected 3.4 s total below leaves out.
        Thread.sleep(300)
        vm.resume()
        waitUntil { vm.state.value == RecorderState.Recording }
        stretch(1000, 700)
        // The live transcript grew sentence by sentence while recording.
        assertTrue(firstStretch, firstStretch.startsWith("语音1（0.") && firstStretch.endsWith("。"))
        assertTrue(vm.asrState.value, vm.asrState.value.startsWith(firstStretch + "语音2（"))

        var noteId: String? = null
        vm.stop { noteId = it }
        waitUntil { noteId != null }
        // Pause and resume still end in exactly one finished realtime task.
        assertEquals(1, realtime.finishedTasks.get())
        // One WAV under filesDir/audio whose header matches its data, and the note's duration is the WAV's.
        val placeholder = vm.notesStore.notes.value.single()
        // Two stretches of 1000 ms tone plus 700 ms silence give 3.4 s. The pause is not recorded,
        // and 0.4 s covers timing slack.
        assertEquals(3.4, checkedWavSeconds(placeholder.audioFileName), 0.4)
        // The placeholder's duration equals the WAV's length to within 1e-9.
        assertEquals(checkedWavSeconds(placeholder.audioFileName), placeholder.duration, 1e-9)
        // After stop the recorder holds no segments and is back to Idle.
        assertTrue(vm.recorder.segments.isEmpty() && vm.recorder.state.value == RecorderState.Idle)

        // File transcription runs after the placeholder note exists, so this wait allows 30
        // seconds.
        waitUntil(30) { vm.notesStore.notes.value.single().status != TranscriptionStatus.transcribing }
        val note = vm.notesStore.notes.value.single()
        assertEquals(null, note.errorMessage)
        assertEquals(TranscriptionStatus.done, note.status)
        assertEquals(listOf("说话人1", "说话人2"), note.segments!!.map { it.speaker })
        assertNotNull(note.summary)
    }

    @Test
    fun segmentsLostFromTheCacheBeforeTheEndMakeNoNote() {
        val vm = viewModel()
        vm.start()
        waitUntil { vm.state.value == RecorderState.Recording }
        stretch(500, 0)
        // the system clears the app's cache, where the segments are written, while recording
        vm.recorder.segments.forEach { it.delete() }
        vm.stop { }
        waitUntil { vm.recorder.state.value == RecorderState.Idle }
        // Extra looper turns after Idle give any pending note creation time to run before
        // asserting that none was made.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(vm.notesStore.notes.value.isEmpty())
    }

    @Test
    fun aRejectedKeyLeavesNoLiveTranscriptAndTheNoteFailed() {
        // Set before viewModel() builds the clients, so both transcription paths use a key the
        // servers reject.
        System.setProperty("deal.dashscope.key", "wrong-key")
        val vm = viewModel()
        vm.start()
        waitUntil { vm.state.value == RecorderState.Recording }
        stretch(800, 200)
        var noteId: String? = null
        vm.stop { noteId = it }
        waitUntil { noteId != null }
        assertNotNull(vm.realtimeAsr.error.value)
        // With the realtime session refused, no live text was produced.
        assertEquals("", vm.asrState.value)

        // A single segment keeps its own header, refreshed to its length.
        val placeholder = vm.notesStore.notes.value.single()
        // 800 ms of tone plus 200 ms of silence give about 1.0 s.
        assertEquals(1.0, checkedWavSeconds(placeholder.audioFileName), 0.3)
        assertEquals(checkedWavSeconds(placeholder.audioFileName), placeholder.duration, 1e-9)

        // File transcription is rejected as well, so the note ends failed with an error message.
        waitUntil { vm.notesStore.notes.value.single().status == TranscriptionStatus.failed }
        assertNotNull(vm.notesStore.notes.value.single().errorMessage)
    }
}
