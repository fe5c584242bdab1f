package testing

import archive.ArchiveStore
import app.document.DocTemplate
import app.docs.api.DocumentApiClient
import app.llm.LlmService
import app.llm.ProviderSettings
import app.report.ReportViewModel
import auth.RestGraph
import com.selrivel.deal.data.model.VoiceNote
import com.selrivel.deal.service.template.UserTemplateStore
import document.DocumentService
import document.FlowState
import kotlinx.coroutines.runBlocking
import notes.NotesStore
import org.robolectric.RuntimeEnvironment
import standin.ApiServer
import standin.DocsServer
import standin.GatewayServer
import storage.PersistentStore
import summary.SummaryService

/**
 * The report view model as the graph builds it, over the REST, document and gateway stand-ins, with [phone]
 * logged in, a template chosen and one note with a transcript selected.
 */
class ReportFixture(val phone: String) : AutoCloseable {
    val context = RuntimeEnvironment.getApplication()
    val rest = ApiServer()
    val docs = DocsServer(rest).also { System.setProperty("deal.url.docs", it.url) }
    /**
     * Built without the issued-token set, so the gateway learns the token only when it is added
     * after login.
     */
    val gateway = GatewayServer().start().also { System.setProperty("deal.url.gateway", it.url) }
    val graph = RestGraph(context, rest.url)
    private val persistent = PersistentStore(context)
    val notes = NotesStore(persistent)
    val flowState = FlowState()
    val documents = DocumentService(
        DocumentApiClient(context, graph.client, graph.tokenStore),
        SummaryService(LlmService(graph.client, graph.tokenStore), ProviderSettings(context)),
        notes,
        graph.membership,
    )
    val vm = ReportViewModel(documents, flowState, notes, ArchiveStore(persistent), UserTemplateStore(context, persistent))

    init {
        runBlocking {
            graph.auth.sendCode(phone)
            graph.auth.verifyCode(phone, rest.sentCode(phone)!!)
        }
        // Must follow login: before it, token() holds nothing and !! would throw.
        gateway.tokens += graph.tokenStore.token()!!
        val note = VoiceNote(title = "星河科技首次拜访", transcript = "客户名称：星河科技\n年营收：1200万元\n对方希望下月签约。", duration = 60.0, audioFileName = "a.wav")
        // Added to the same NotesStore the document service and view model read.
        notes.addNote(note)
        flowState.templateFlow.value = DocTemplate(1, "尽调", "尽职调查", "报告", 12)
        // Selected by the note's own id, so the selection matches the stored note.
        flowState.selectedNoteIds.value = setOf(note.id)
    }

    /**
     * Closes the servers, then clears both properties.
     */
    override fun close() {
        docs.close()
        gateway.close()
        rest.close()
        System.clearProperty("deal.url.docs")
        System.clearProperty("deal.url.gateway")
    }
}
