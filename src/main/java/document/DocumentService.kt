/*
 * Connects the report flow to the document server. Fact extraction returns the server's event
 * stream converted into the report page's event types. A user's template file can be filled
 * directly and downloaded. A named template can also be generated and downloaded while progress is
 * streamed. Each server call carries the tier read from the membership store at call time.
 * generateAiReport hands the work to the summary service instead of the server.
 */
package document

import app.document.DocTemplate
import app.document.MembershipTier
import app.docs.api.DocumentApiClient
import app.docs.api.ErrorEvent
import app.docs.api.FactAnchor
import app.docs.api.ProgressEvent
import app.docs.api.ResultEvent
import app.membership.MembershipStore
import app.report.ReportEvent
import extraction.ExtractionCompleted
import extraction.ExtractionEvent
import extraction.ExtractionFailed
import extraction.ExtractionProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import notes.NotesStore
import summary.SummaryService

/**
 * 文档服务：事实抽取、按模板生成文档并下载，服务不可用时由 AI 生成文字报告。
 *
 * `app.service.DocumentService` and `app.ui.home.DocumentService` are its other names. Every
 * extraction and generation sends the user's membership tier, read from [membership] (free when
 * none is given); the server checks it against its own record.
 */
class DocumentService(
    val api: DocumentApiClient,
    val summaryService: SummaryService,
    val notesStore: NotesStore,
    val membership: MembershipStore? = null,
) {
    /** 直接填写的结果：下载到本地的文件。 */
    data class FilledDocument(val path: String, val fileName: String)

    val apiClient: DocumentApiClient get() = api

    /**
     * The tier is read on every access, so a tier change in the store applies to the next call. A
     * null anywhere in the chain falls back to the free tier's code.
     */
    private val tier: String get() = membership?.state?.value?.tier?.code ?: MembershipTier.free.code

    /**
     * 抽取事实：资料文本（与第一个文件）送去服务端，事件换成报告页的说法。[anchors] are facts the
     * user already edited, kept by the server.
     */
    fun extractFacts(
        template: DocTemplate,
        sourceText: String,
        sources: List<Pair<String, ByteArray>>,
        anchors: List<FactAnchor>?,
    ): Flow<ExtractionEvent> =
        api.extract(template.joinedLines(), sourceText, sources.firstOrNull()?.second, anchors, "zh-CN").map { event ->
            when (event) {
                is ProgressEvent -> ExtractionProgress(event.progress, event.step, event.message, null)
                is ResultEvent -> ExtractionCompleted(template, event.templateId, event.factsJson, event.fieldStats)
                is ErrorEvent -> ExtractionFailed(event.message)
            }
        }

    /**
     * Direct 快速路：上传用户模板文件 [fileBytes]，服务端按确认后的事实（[instruction]，抽取结果
     * JSON）直接填写，再下载。没有模板文件（内置模板）时失败，由调用方改走生成流。
     */
    suspend fun fillTemplate(templateName: String, instruction: String, fileBytes: ByteArray?, notes: List<Pair<String, ByteArray>>): FilledDocument {
        checkNotNull(fileBytes) { "内置模板没有模板文件" }
        // A file whose first two bytes are "PK", the ZIP signature that docx files carry, is sent
        // as a Word document. Anything else, including a file of one byte, is sent as plain text.
        val type = if (fileBytes.size > 1 && fileBytes[0] == 'P'.code.toByte() && fileBytes[1] == 'K'.code.toByte()) DOCX else "text/plain"
        // The upload name gets the extension that matches the chosen type; for example, "Contract"
        // with a PK header becomes "Contract.docx".
        val document = api.generateDirect("$templateName.${if (type == DOCX) "docx" else "txt"}", type, fileBytes, factPairs(instruction), tier)
        // The default in substringAfterLast gives a name without a dot the docx extension:
        // "report" yields "docx", while "report.pdf" yields "pdf".
        val file = api.download(document.fileId, document.fileName.substringAfterLast('.', "docx"))
        return FilledDocument(file.path, document.fileName)
    }

    /** 按模板名与确认后的事实（[instruction]，抽取结果 JSON）生成文档并下载，流式汇报进度。 */
    fun generateDocumentStream(templateName: String, instruction: String, fileBytes: ByteArray?, notes: List<Pair<String, ByteArray>>): Flow<ReportEvent> = flow {
        // Progress 0.3 is emitted before the generate call and 0.85 after it. An exception from
        // generate or download ends the flow at the collector without a Completed event.
        emit(ReportEvent.Progress(0.3, "generating", "正在生成文档..."))
        val document = api.generate(templateName, templateName, tier, instruction)
        emit(ReportEvent.Progress(0.85, "download", "文档生成完成，正在下载..."))
        val file = api.download(document.fileId, document.fileName.substringAfterLast('.', "docx"))
        emit(ReportEvent.Completed(file.path, document.fileName))
    }

    /** 服务不可用时：由 AI 按模板名 [instruction] 填写资料 [factPack]，得到文字报告；失败时为空串。 */
    suspend fun generateAiReport(instruction: String, factPack: String): String = summaryService.fillTemplate(instruction, factPack)

    /** The fields of an extracted spec as key and value pairs: each section's fields, then the main fields. */
    private fun factPairs(specJson: String): List<Pair<String, String>> {
        // A spec that is not a JSON object yields no pairs, but malformed JSON still throws from
        // parseToJsonElement.
        val spec = Json.parseToJsonElement(specJson) as? JsonObject ?: return emptyList()
        // A field produces a pair only if it is an object with a primitive "value". For example,
        // {"name":{"value":"A"}} gives name to A, while a field whose value is an array, or is
        // missing, is skipped.
        fun pairs(fields: JsonObject) = fields.mapNotNull { (key, field) ->
            ((field as? JsonObject)?.get("value") as? JsonPrimitive)?.let { key to it.content }
        }
        // A sections entry that is not an object, or has no fields object, contributes nothing.
        // Section pairs come first in the result, so a key repeated at the top level appears
        // twice.
        val sections = (spec["sections"] as? JsonArray).orEmpty().flatMap { pairs(((it as? JsonObject)?.get("fields") as? JsonObject) ?: JsonObject(emptyMap())) }
        return sections + pairs(spec)
    }

    private companion object {
        const val DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    }
}
