package screens

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import app.archive.ui.ArchiveViewModel
import app.asr.DashScopeClient
import app.asr.KeyStore
import app.asr.TranscribeSession
import app.audio.AudioRecorder
import app.audio.RecorderState
import app.llm.LlmClient
import app.llm.ProviderSettings
import app.recording.RecordingViewModel
import archive.ArchiveStore
import auth.RestGraph
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.ArchiveItem
import home.ItemListScreen
import kotlin.math.PI
import kotlin.math.sin
import notes.NotesStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import picker.PickerScreen
import standin.ApiServer
import standin.DashScopeRealtimeServer
import standin.DashScopeServer
import standin.GatewayServer
import storage.PersistentStore
import summary.SummaryService
import testing.awaitMain

/** The Record and ArchiveSearch route screens with their view models built as the graph builds them. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RecordAndSearchScreensTest {
    private val context = RuntimeEnvironment.getApplication()
    private val servers = mutableListOf<AutoCloseable>()

    @After
    fun tearDown() {
        listOf("deal.url.dashscope", "deal.dashscope.key", "deal.url.gateway").forEach(System::clearProperty)
        ShadowAudioRecord.clearSource()
        servers.forEach { it.close() }
    }

    @Test
    fun recordStartThenFinishCreatesTheNoteAndHandsOnItsId() = runComposeUiTest {
        val api = ApiServer()
        val files = DashScopeServer(keys = setOf("test-key"))
        val realtime = DashScopeRealtimeServer(keys = setOf("test-key"), fallback = files.baseUrl)
        val gateway = GatewayServer().start().also { it.tokens += "token-1" }
        servers += listOf(api, files, realtime, gateway)
        System.setProperty("deal.url.dashscope", realtime.baseUrl)
        System.setProperty("deal.dashscope.key", "test-key")
        System.setProperty("deal.url.gateway", gateway.url)
        // The microphone: a 440 Hz tone at the pace of real time.
        var sample = 0L
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(sizeInBytes / 32L)
                for (i in 0 until sizeInBytes / 2) {
                    val v = (0.3 * 32767 * sin(2 * PI * 440 * sample++ / 16000)).toInt()
                    audioData[offsetInBytes + 2 * i] = v.toByte()
                    audioData[offsetInBytes + 2 * i + 1] = (v shr 8).toByte()
                }
                return sizeInBytes
            }
        })
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val rest = RestGraph(context, api.url)
        rest.tokenStore.setToken("token-1")
        val keys = KeyStore()
        val vm = RecordingViewModel(
            AudioRecorder(context), TranscribeSession(keyStore = keys), DashScopeClient(keyStore = keys),
            SummaryService(LlmClient(rest.client, rest.tokenStore), ProviderSettings(context)), rest.membership,
            NotesStore(PersistentStore(context)),
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var doneId: String? = null
        setContent {
            CompositionLocalProvider(LocalContext provides activity) {
                PickerScreen(onBack = {}, onDone = { doneId = it }, viewModel = vm)
            }
        }

        onNodeWithText("开始录音").performClick()
        awaitMain { vm.state.value == RecorderState.Recording && vm.playTime.value >= 1.0 }
        waitForIdle()
        onNodeWithText("录音中").assertExists()
        onNodeWithText("00:01").assertExists()
        onNodeWithText("完成").performClick()
        awaitMain { doneId != null }
        assertEquals(vm.notesStore.notes.value.single().id, doneId)
    }

    @Test
    fun searchFindsFoldersAndFilesAndOpensAFolder() = runComposeUiTest {
        val store = ArchiveStore(PersistentStore(context))
        store.replaceFolders(listOf(
            ArchiveFolder("f1", "客户A", "2024-05-01T00:00:00Z"),
            ArchiveFolder("f2", "报价资料", "2024-05-02T00:00:00Z"),
        ))
        store.addItem(ArchiveItem(id = "i1", title = "报价单", type = "document", createdAt = "2024-05-03T00:00:00Z"), "f1")
        val vm = ArchiveViewModel(store)
        var opened: String? = null
        setContent {
            // As the graph's ArchiveSearch destination: the collected items, then the screen in its compiled form.
            val list = vm.items.collectAsState().value
            ItemListScreen(list, {}, { opened = it }, currentComposer, 0)
        }

        onNode(hasSetTextAction()).performTextInput("报价")
        onNodeWithText("报价单").assertExists()
        onNodeWithText("客户A").assertExists()
        onNodeWithText("报价资料").performClick()
        assertEquals("f2", opened)
    }
}
