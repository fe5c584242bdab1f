package app.report

import about.AboutScreen
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import app.archive.ArchiveStore
import app.document.DocTemplate
import app.docs.api.DocumentApiClient
import app.llm.LlmClient
import app.llm.ProviderSettings
import auth.RestGraph
import com.selrivel.deal.data.model.VoiceNote
import com.selrivel.deal.service.template.UserTemplateStore
import document.DocumentService
import document.FlowState
import kotlinx.coroutines.runBlocking
import notes.NotesStore
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.ApiServer
import standin.DocsServer
import standin.GatewayServer
import storage.PersistentStore
import summary.SummaryService
import testing.awaitMain

/** 文档生成页 as the graph reaches it (about.AboutScreen), its view model built as the graph builds it. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GeneratedReportScreenTest {
    private val context = RuntimeEnvironment.getApplication()
    private val rest = ApiServer()
    private val docs = DocsServer(rest).also { System.setProperty("deal.url.docs", it.url) }
    private val gateway = GatewayServer().start().also { System.setProperty("deal.url.gateway", it.url) }
    private val phone = "13800138003"
    private val graph = RestGraph(context, rest.url)
    private val persistent = PersistentStore(context)
    private val notes = NotesStore(persistent)
    private val flowState = FlowState()
    private val documents = DocumentService(
        DocumentApiClient(context, graph.client, graph.tokenStore),
        SummaryService(LlmClient(graph.client, graph.tokenStore), ProviderSettings(context)),
        notes,
        graph.membership,
    )
    private val vm = ReportViewModel(documents, flowState, notes, ArchiveStore(persistent), UserTemplateStore(context, persistent))
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    init {
        runBlocking {
            graph.auth.sendCode(phone)
            graph.auth.verifyCode(phone, rest.sentCode(phone)!!)
        }
        gateway.tokens += graph.tokenStore.token()!!
        val note = VoiceNote(title = "星河科技首次拜访", transcript = "客户名称：星河科技\n年营收：1200万元\n对方希望下月签约。", duration = 60.0, audioFileName = "a.wav")
        notes.addNote(note)
        flowState.templateFlow.value = DocTemplate(1, "尽调", "尽职调查", "报告", 12)
        flowState.selectedNoteIds.value = setOf(note.id)
    }

    @After
    fun stop() {
        docs.close()
        gateway.close()
        rest.close()
        System.clearProperty("deal.url.docs")
        System.clearProperty("deal.url.gateway")
    }

    private fun ComposeUiTest.show() = setContent {
        CompositionLocalProvider(LocalContext provides activity) {
            AboutScreen({}, vm, currentComposer, 0)
        }
    }

    /** Runs the view model's looper until [text] is on screen. */
    private fun ComposeUiTest.awaitText(text: String) =
        awaitMain { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun extractedFactsAreReviewedAndConfirmedIntoADocument() = runComposeUiTest {
        show()
        awaitText("确认并生成文档")
        onNodeWithText("星河科技").assertExists()
        onNodeWithText("1200万元").assertExists()
        onNodeWithText("3 已填充").assertExists()

        onNodeWithText("确认并生成文档").performClick()
        awaitText("外部打开")
        onNodeWithText(".docx", substring = true).assertExists()
    }

    @Test
    fun aFailureShowsItsMessageAndRetryExtractsAgain() = runComposeUiTest {
        rest.updateMembership(phone) { it.copy(docGenerationUsed = 3) }
        show()
        awaitText("生成失败")
        onNodeWithText("本月文档生成次数已用完", substring = true).assertExists()

        rest.updateMembership(phone) { it.copy(docGenerationUsed = 0) }
        onNodeWithText("重新生成").performClick()
        awaitText("确认并生成文档")
    }
}
