package app.voice

import android.net.Uri
import app.asr.DashScopeClient
import app.asr.KeyStore
import app.audio.AudioContextHolder
import app.llm.LlmClient
import app.llm.ProviderSettings
import auth.RestGraph
import com.selrivel.deal.data.model.TranscriptionStatus
import com.selrivel.deal.data.model.VoiceNote
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import notes.NotesStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.ApiServer
import standin.DashScopeServer
import standin.GatewayServer
import storage.PersistentStore
import summary.SummaryService
import testing.toneWav

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AudioImportTest {
    private val context = RuntimeEnvironment.getApplication()
    private val rest = ApiServer()
    private val gateway = GatewayServer(rest.issuedTokens).start()
    private val dashScope = DashScopeServer(keys = setOf("test-key"))
    private val graph = RestGraph(context, rest.url)
    private val notes = NotesStore(PersistentStore(context))
    private val viewModel: NotesViewModel

    init {
        System.setProperty("deal.url.gateway", gateway.url)
        System.setProperty("deal.url.dashscope", dashScope.baseUrl)
        System.setProperty("deal.dashscope.key", "test-key")
        runBlocking { graph.auth.sendCode(PHONE); graph.auth.verifyCode(PHONE, rest.sentCode(PHONE)!!) }
        viewModel = NotesViewModel(
            context, notes, AudioContextHolder(context), DashScopeClient(KeyStore()),
            SummaryService(LlmClient(graph.client, graph.tokenStore), ProviderSettings(context)),
        )
    }

    @After
    fun stop() {
        listOf("deal.url.gateway", "deal.url.dashscope", "deal.dashscope.key").forEach(System::clearProperty)
        dashScope.close(); gateway.close(); rest.close()
    }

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
    fun importedAudioIsCopiedAndBecomesATranscribedNote() {
        val note = import(toneWav(0.5 to 0.0, 1.0 to 0.3, 0.7 to 0.0, 1.0 to 0.5, 0.5 to 0.0))
        assertEquals(TranscriptionStatus.done, note.status)
        assertTrue(File(File(context.filesDir, "audio"), note.audioFileName).length() > 44)
        assertEquals(listOf("说话人1", "说话人2"), note.segments!!.map { it.speaker })
        assertTrue(note.transcript.isNotBlank())
        assertTrue(note.summary!!.isNotBlank())
    }

    @Test
    fun silentAudioMarksTheNoteFailed() {
        val note = import(toneWav(2.0 to 0.0))
        assertEquals(TranscriptionStatus.failed, note.status)
        assertTrue(note.errorMessage!!.isNotBlank())
    }

    private companion object {
        const val PHONE = "13700137000"
    }
}
