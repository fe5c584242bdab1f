package app.report

import archive.ArchiveStore
import app.core.ReportFlowHandler
import app.document.DocTemplate
import app.docs.api.FactAnchor
import notes.NotesStore
import app.service.DocumentService
import app.service.FlowState
import app.sync.ReportFilterCoroutine
import com.selrivel.deal.service.template.TemplateService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope

/**
 * 报告页 ViewModel：the name the report page (ExtractionScreen) and the pipeline pieces give
 * [GeneratedReportViewModel]. The dependency graph builds it with its arguments in this order.
 *
 * The page starts extraction: the chosen sources are gathered, and while the document service is
 * up their facts are extracted for review; when it is down an AI text report is made instead. After
 * review the confirmed facts go to [StartPipelineLambda], which generates and downloads the document.
 */
class ReportViewModel(
    documentService: DocumentService,
    flowState: FlowState,
    notesStore: NotesStore,
    archiveStore: ArchiveStore,
    templateService: TemplateService,
) : GeneratedReportViewModel(flowState, documentService, notesStore, archiveStore, templateService) {

    /** The result job ObserveConnectionCoroutine keeps: one at a time, cancelled before a new one starts. */
    @JvmField
    var resultState: r6.Y_2? = null

    fun startExtraction() = run { extract(null) }

    /** Extracts again; the facts the user edited are sent along and kept. */
    fun restartExtractionFromReview() {
        val edited = factsFlow.value.values.flatten().filter { it.isEdited }.map { FactAnchor(it.key, it.value) }
        run { extract(edited) }
    }

    fun confirmAndGenerate() {
        mutableStatus.value = ActiveState.a
        run { StartPipelineLambda(this)() }
    }

    /** After a failure: generates again when facts were confirmed, else extracts again. */
    fun retry() = if (factsFlow.value.isEmpty()) startExtraction() else confirmAndGenerate()

    private fun run(block: suspend () -> Unit) {
        job?.cancel()
        job = viewModelScope.launch { block() }
    }

    private suspend fun extract(anchors: List<FactAnchor>?) {
        val template = flowState.templateFlow.value
        if (template == null) {
            statusState.k(null, ErrorState("缺少模板信息，请返回重新选择"))
            return
        }
        mutableStatus.value = report.ExtractingState
        progress.value = null
        val (sourceText, sources) = withContext(Dispatchers.IO) { ExportContentCoroutine(this@ReportViewModel)() }
        if (!documentService.apiClient.healthCheck()) {
            generateAiReport(this, template.joinedLines(), sourceText)
            return
        }
        val completed = Ref.BooleanRef()
        documentService.extractFacts(template, sourceText, sources, anchors)
            .catch { e -> ReportFilterCoroutine(this@ReportViewModel, null).invoke(this, e, null) }
            .collect(ReportFlowHandler(this, 1, completed))
        if (!completed.element && mutableStatus.value !is ErrorState) mutableStatus.value = ErrorState("服务器未返回结果，请重试")
    }

    /** The pipeline's entry points, as StartPipelineLambda, LoadTemplateLambda and the continuations call them. */
    companion object {
        @JvmStatic
        suspend fun runDirectFlow(vm: ReportViewModel, doc: DocTemplate, instruction: String, notes: List<Pair<String, ByteArray>>): Boolean =
            vm.runDirectFlow(doc, instruction, notes)

        @JvmStatic
        suspend fun runGenerateFlow(vm: ReportViewModel, doc: DocTemplate, instruction: String, notes: List<Pair<String, ByteArray>>) =
            vm.runGenerateFlow(doc, instruction, notes)

        @JvmStatic
        suspend fun generateAiReport(vm: ReportViewModel, instruction: String, factPack: String) = vm.generateAiReport(instruction, factPack)

        /** runGenerateFlow started with an explicit continuation (the form PipelineContinuation calls). */
        @JvmName("resumeGenerateFlow")
        fun runGenerateFlow(vm: ReportViewModel, doc: DocTemplate?, instruction: String?, notes: List<Pair<String, ByteArray>>?, completion: Continuation<Unit>): Any? =
            suspend { vm.runGenerateFlow(doc!!, instruction!!, notes!!) }.startCoroutineUninterceptedOrReturn(completion)
    }
}

/** The export as a suspend call, the form StartPipelineLambda and LoadTemplateLambda use; its body never suspends. */
@Suppress("UNCHECKED_CAST")
internal fun ExportContentCoroutine(owner: ReportViewModel): suspend () -> Pair<String, List<Pair<String, ByteArray>>> =
    { ExportContentCoroutine(owner, null).invoke(null, null) as Pair<String, List<Pair<String, ByteArray>>> }
