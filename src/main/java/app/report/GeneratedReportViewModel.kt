package app.report

import android.util.Log
import androidx.lifecycle.ViewModel
import app.archive.ArchiveStore
import app.document.DocTemplate
import app.notes.NotesStore
import app.service.DocumentService
import app.service.FlowState
import app.docs.api.FieldStats
import com.selrivel.deal.service.template.UserTemplateStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * 生成文档 ViewModel：管理文档生成流程状态。
 */
class GeneratedReportViewModel(
    private val flowState: FlowState,
    private val documentService: DocumentService,
    private val notesStore: NotesStore,
    private val archiveStore: ArchiveStore,
    userTemplateStore: UserTemplateStore
) : ViewModel() {

    val sharedState = flowState.state

    private val _status = MutableStateFlow<ReportStatus>(ReportStatus.Active)
    val status: StateFlow<ReportStatus> = _status.asStateFlow()

    private val _progress = MutableStateFlow<ReportProgress?>(null)
    val progress: StateFlow<ReportProgress?> = _progress.asStateFlow()

    // Output results
    private val _resultPath = MutableStateFlow<String?>(null)
    val resultPath: StateFlow<String?> = _resultPath.asStateFlow()
    private val _resultName = MutableStateFlow<String?>(null)
    val resultName: StateFlow<String?> = _resultName.asStateFlow()
    private val _generatedText = MutableStateFlow("")
    val generatedText: StateFlow<String> = _generatedText.asStateFlow()

    // Sections
    private val _sections = MutableStateFlow<Map<String, List<FactField>>>(emptyMap())
    val sections: StateFlow<Map<String, List<FactField>>> = _sections.asStateFlow()
    // ── Margin stats ──
    private val _marginStats = MutableStateFlow(FieldStats(0, 0, 0, 0))
    val marginStats: StateFlow<FieldStats> = _marginStats.asStateFlow()

    // ── 状态缓存 ──
    private var cachedDocTitle: String = ""
    private var sectionsJson: String = "{}"
    private var currentText: String? = null

    private val json = Json { ignoreUnknownKeys = true }

    // Current job
    private var job: Job? = null

    /** 用本地解析的 sections/主要字段 重写 sectionsJson。 */
    private fun mergeFieldsIntoJson(): String {
        // If sectionsJson is not a JSON object, it is returned unchanged; a parse failure is
        // swallowed rather than thrown.
        val parsedRoot = runCatching { json.parseToJsonElement(sectionsJson) }.getOrNull() as? JsonObject
            ?: return sectionsJson
        val sectionsEl = parsedRoot["sections"]
        val newSections = if (sectionsEl is JsonArray) {
            JsonArray(sectionsEl.map { secEl ->
                if (secEl !is JsonObject) return@map secEl
                val title = (secEl["section_title"] as? JsonPrimitive)?.content ?: ""
                // Sections are matched to the local map by section_title; a section with no
                // matching title, or with non-object fields, passes through untouched.
                val factFields = _sections.value[title] ?: return@map secEl
                val fieldsEl = secEl["fields"]
                if (fieldsEl !is JsonObject) return@map secEl
                // Local fields overwrite server fields with the same key, and server keys not
                // present locally are kept, so this patches rather than replaces.
                val patched = fieldsEl.toMutableMap().apply {
                    factFields.forEach { f ->
                        put(f.key, buildJsonObject {
                            put("value", f.value)
                            put("confidence", f.confidence)
                            put("evidence", JsonArray(f.evidence.map { JsonPrimitive(it) }))
                            put("field_type", f.fieldType)
                        })
                    }
                }
                JsonObject(secEl.toMutableMap().apply { put("fields", JsonObject(patched)) })
            })
        } else null
        // Only selected entries of the 主要字段 group are written back, and only onto top-level keys
        // that already hold an object; unknown keys are skipped rather than added.
        val mains = _sections.value["主要字段"].orEmpty().filter { f -> f.selected }
        val out = parsedRoot.toMutableMap()
        if (newSections != null) out["sections"] = newSections
        mains.forEach { f ->
            val orig = out[f.key] as? JsonObject ?: return@forEach
            // Only "value" is replaced at top level; confidence, evidence and any other keys of
            // the original object are kept.
            out[f.key] = JsonObject(orig.toMutableMap().also { it["value"] = JsonPrimitive(f.value) })
        }
        return JsonObject(out).toString()
    }

    /**
     * Direct 快速路：fillTemplate 走 DocumentService。
     * 返回 true 表示 direct 成功；false 表示降级到老链路。
     */
    private suspend fun runDirectFlow(
        doc: DocTemplate,
        instruction: String,
        notes: List<Pair<String, String>>
    ): Boolean {
        // An empty notes list gives Active, a non-empty one gives Done, before the request starts.
        _status.value = if (notes.isEmpty()) ReportStatus.Active else ReportStatus.Done
        _progress.value = ReportProgress(0.25, "direct", "正在分析内容并生成文档...")
        // Any Throwable, including cancellation, yields false so the caller can try the streaming
        // path; status is not set to Error here.
        return try {
            val fileBytes = readFileBytes(doc)
            val result = documentService.fillTemplate(doc.joinedLines(), instruction, fileBytes, notes)
            _progress.value = ReportProgress(0.85, "download", "文档生成完成，正在下载...")
            _resultPath.value = result.path
            _resultName.value = result.fileName
            // Status becomes Idle only after path and name are set, so observers of Idle can read
            // both results.
            _status.value = ReportStatus.Idle
            true
        } catch (e: Throwable) {
            Log.w("GeneratedReportVM", "[Report] directFlow 失败：${e.message}，回退老链路")
            false
        }
    }

    /**
     * 老链路：流式生成文档。
     */
    private suspend fun runGenerateFlow(
        doc: DocTemplate,
        instruction: String,
        notes: List<Pair<String, String>>
    ) {
        _status.value = if (notes.isEmpty()) ReportStatus.Active else ReportStatus.Done
        _progress.value = null

        // 流式拿进度，completed 事件带 path+fileName
        try {
            val fileBytes = readFileBytes(doc)
            var success = false

            documentService.generateDocumentStream(doc.joinedLines(), instruction, fileBytes, notes)
                .onStart { _progress.value = null }
                .collect { ev ->
                    when (ev) {
                        is ReportEvent.Progress -> _progress.value = ReportProgress(ev.progress, ev.stage, ev.message)
                        is ReportEvent.Completed -> {
                            success = true
                            _resultPath.value = ev.path; _resultName.value = ev.fileName
                            _status.value = ReportStatus.Idle
                            // This return only ends the current event's handler; collection
                            // continues until the flow itself completes.
                            return@collect
                        }
                        is ReportEvent.Error -> {
                            _status.value = ReportStatus.Error(ev.message)
                            return@collect
                        }
                        is ReportEvent.Structured -> {}
                        is ReportEvent.Token -> {}
                    }
                }
            // 流结束仍未收到结果且未结束、未报错 → 置 Error
            if (!success && _status.value !is ReportStatus.Finished && _status.value !is ReportStatus.Error) {
                _status.value = ReportStatus.Error("服务器未返回结果，请重试")
            }
        } catch (e: Throwable) {
            // The message falls back to the exception's class name when it has no localized
            // message.
            _status.value = ReportStatus.Error("文档生成失败：${e.localizedMessage ?: e.javaClass.simpleName}")
        }
    }

    private suspend fun generateAiReport(instruction: String, factPack: String) {
        _status.value = ReportStatus.Active
        _progress.value = ReportProgress(0.5, "generating", "AI 正在生成报告...")
        val text = documentService.generateAiReport(instruction, factPack)
        // An empty string from the service is treated as failure and does not overwrite the
        // previously generated text.
        if (text.isEmpty()) {
            _status.value = ReportStatus.Error("AI 未能生成有效内容，请检查网络连接后重试")
        } else {
            _generatedText.value = text
            _status.value = ReportStatus.Idle
        }
    }

    /**
     * Missing or malformed parts fall back to defaults: empty value, confidence 0.0, no evidence,
     * type "deterministic". A non-numeric confidence such as "high" becomes 0.0.
     */
    private fun parseFieldEntry(k: String, v: JsonElement): FactField {
        val obj = v as? JsonObject
        val value = (obj?.get("value") as? JsonPrimitive)?.content ?: ""
        val confidence = (obj?.get("confidence") as? JsonPrimitive)?.content?.toDoubleOrNull() ?: 0.0
        val evidence = (obj?.get("evidence") as? JsonArray)
            ?.mapNotNull { (it as? JsonPrimitive)?.content } ?: emptyList()
        val fieldType = (obj?.get("field_type") as? JsonPrimitive)?.content ?: "deterministic"
        // Parsed fields always start unselected, so they are not written back as main fields until
        // selected.
        return FactField(k, value, confidence, evidence, fieldType, selected = false)
    }

    /** 从 DocTemplate 读取文件字节。 */
    private fun readFileBytes(doc: DocTemplate): ByteArray? {
        // Null is returned when there is no path, the file is missing, or the read fails; no
        // exception escapes.
        val path = doc.userFileAbsolutePath ?: return null
        val f = java.io.File(path)
        if (!f.exists()) return null
        return runCatching { f.readBytes() }.getOrNull()
    }

    companion object
}
