package docs

import android.os.Looper
import app.archive.ArchiveStore
import app.document.DocTemplate
import app.docs.api.DocumentApiClient
import app.llm.LlmClient
import app.llm.ProviderSettings
import app.report.ReportState
import app.report.ReportViewModel
import auth.RestGraph
import com.selrivel.deal.data.model.VoiceNote
import com.selrivel.deal.service.template.UserTemplateStore
import document.DocumentService
import document.FlowState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import notes.NotesStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.ApiServer
import standin.DocsServer
import standin.GatewayServer
import storage.PersistentStore
import summary.SummaryService

/** The report view model as the graph builds it, from a chosen template and a selected note. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ReportPipelineTest {
    private val context = RuntimeEnvironment.getApplication()
    private val rest = ApiServer()
    private val docs = DocsServer(rest).also { System.setProperty("deal.url.docs", it.url) }
    private val gateway = GatewayServer().start().also { System.setProperty("deal.url.gateway", it.url) }
    private val phone = "13800138002"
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

    /** Runs the main looper (the view model's scope) until [done] holds. */
    private fun <T> await(flow: StateFlow<T>, done: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done(flow.value)) {
            check(System.currentTimeMillis() < deadline) { "still ${flow.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return flow.value
    }

    @Test
    fun extractedFactsAreReviewedEditedAndTheDocumentHoldsTheEdit() {
        vm.startExtraction()
        await(vm.resultFlow) { it is ReportState.Reviewing }
        val section = "录音：星河科技首次拜访"
        assertEquals(listOf("客户名称" to "星河科技", "年营收" to "1200万元", "要点1" to "对方希望下月签约。"), vm.factsFlow.value[section]!!.map { it.key to it.value })
        assertEquals(3, vm.statsFlow.value.filled)

        vm.editFact(section, 0, "星河科技有限公司")
        vm.confirmAndGenerate()
        await(vm.resultFlow) { it is ReportState.Done }
        val document = await(vm.docxFileFlow) { it != null }!!
        val lines = DocsServer.textLines(document.readBytes())
        assertEquals("尽职调查报告", lines.first())
        assertTrue(lines.toString(), "客户名称：星河科技有限公司" in lines && "年营收：1200万元" in lines)
    }

    @Test
    fun withTheDocumentServiceDownATextReportIsMade() {
        docs.close()
        vm.startExtraction()
        await(vm.resultFlow) { it is ReportState.Done }

        assertTrue(vm.resultTextFlow.value, "客户名称：星河科技" in vm.resultTextFlow.value)
        assertNull(vm.docxFileFlow.value)
    }

    @Test
    fun aUsedUpDocumentQuotaShowsTheRateLimit() {
        rest.updateMembership(phone) { it.copy(docGenerationUsed = 3) }
        vm.startExtraction()
        val error = await(vm.resultFlow) { it is ReportState.Error } as ReportState.Error

        assertTrue(error.message, "本月文档生成次数已用完" in error.message)
    }
}
