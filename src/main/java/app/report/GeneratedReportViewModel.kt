package app.report

import android.util.Log
import androidx.lifecycle.ViewModel
import archive.ArchiveStore
import app.document.DocTemplate
import notes.NotesStore
import app.service.DocumentService
import app.service.FlowState
import app.docs.api.FieldStats
import com.selrivel.deal.service.template.UserTemplateStore
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import u6.S_2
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
open class GeneratedReportViewModel(
    @JvmField val flowState: FlowState,
    @JvmField val documentService: DocumentService,
    @JvmField val notesStore: NotesStore,
    @JvmField val archiveStore: ArchiveStore,
    userTemplateStore: UserTemplateStore
) : ViewModel() {

    val sharedState = flowState.state

    private val _status = MutableStateFlow<ReportState>(IdleState.a)
    val status: StateFlow<ReportState> = _status.asStateFlow()

    private val _progress = MutableStateFlow<ReportProgress?>(null)
    val progress: MutableStateFlow<ReportProgress?> get() = _progress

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
    // ── Field stats ──
    private val _fieldStats = MutableStateFlow(FieldStats(0, 0, 0, 0))
    val fieldStats: StateFlow<FieldStats> = _fieldStats.asStateFlow()

    // ── 状态缓存 ──
    private var cachedDocTitle: String = ""
    private var sectionsJson: String = "{}"
    private var currentText: String? = null

    val json = Json { ignoreUnknownKeys = true }

    // Current job
    protected var job: Job? = null

    // ── The names the report page and the extraction-event handler (ReportFlowHandler 1) use ──
    /** The status as the pipeline's Java and Kotlin pieces write it. */
    @JvmField val statusState = S_2(_status)
    val mutableStatus: MutableStateFlow<ReportState> get() = _status
    val statusFlow: StateFlow<ReportState> get() = status
    val progressFlow: StateFlow<ReportProgress?> get() = progress
    val templateFlow: StateFlow<DocTemplate?> get() = flowState.templateFlow
    val factsFlow: StateFlow<Map<String, List<FactField>>> get() = sections
    @Suppress("UNCHECKED_CAST")
    val factSections: MutableStateFlow<Map<String, List<*>>> get() = _sections as MutableStateFlow<Map<String, List<*>>>
    /** The fact sections as the field-edit reference (app/ui/bridge/BoundFunction3, editFact's compiled body) writes them. */
    val sectionsState: MutableStateFlow<Map<String, List<FactField>>> get() = _sections
    val statsFlow: StateFlow<FieldStats> get() = fieldStats
    val statsState: MutableStateFlow<FieldStats> get() = _fieldStats
    val resultTextFlow: StateFlow<String> get() = generatedText

    /** The downloaded document when it is a .docx (opened outside the app). */
    val docxFileFlow: StateFlow<File?> = _resultPath.map { path -> path?.takeIf { it.endsWith(".docx", true) }?.let(::File) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The downloaded document when the app can show it itself. */
    val previewFileFlow: StateFlow<File?> = _resultPath.map { path -> path?.takeUnless { it.endsWith(".docx", true) }?.let(::File) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The template the last extraction ran for, and the server's id for it. */
    var template: DocTemplate? = null
    var templateId: String = ""

    /** The extracted spec, which the edited facts are merged back into. */
    var completionSpecJson: String
        get() = sectionsJson
        set(value) { sectionsJson = value }

    /** Sets field [index] of [section] to [value] and marks it edited. */
    fun editFact(section: String, index: Int, value: String) {
        val fields = _sections.value[section] ?: return
        if (index !in fields.indices) return
        _sections.value = _sections.value + (section to fields.toMutableList().also { it[index] = it[index].copy(value = value, isEdited = true) })
    }

    /** 用本地解析的 sections/主要字段 重写 sectionsJson。 */
    internal fun mergeFieldsIntoJson(): String {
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
        // Only edited entries of the 主要字段 group are written back, and only onto top-level keys
        // that already hold an object; unknown keys are skipped rather than added.
        val mains = _sections.value["主要字段"].orEmpty().filter { f -> f.isEdited }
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
    internal suspend fun runDirectFlow(
        doc: DocTemplate,
        instruction: String,
        notes: List<Pair<String, ByteArray>>
    ): Boolean {
        _status.value = ActiveState.a
        _progress.value = ReportProgress(0.25, "direct", "正在分析内容并生成文档...")
        // Any other Throwable yields false so the caller can try the streaming path; status is not
        // set to Error here. A cancellation propagates, so a stopped run does not fall back.
        return try {
            val fileBytes = readFileBytes(doc)
            val result = documentService.fillTemplate(doc.joinedLines(), instruction, fileBytes, notes)
            _progress.value = ReportProgress(0.85, "download", "文档生成完成，正在下载...")
            _resultPath.value = result.path
            _resultName.value = result.fileName
            // Status becomes Done only after path and name are set, so observers of Done can read
            // both results.
            _status.value = StoppedState.a
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.w("GeneratedReportVM", "[Report] directFlow 失败：${e.message}，回退老链路")
            false
        }
    }

    /**
     * 老链路：流式生成文档。
     */
    internal suspend fun runGenerateFlow(
        doc: DocTemplate,
        instruction: String,
        notes: List<Pair<String, ByteArray>>
    ) {
        _status.value = ActiveState.a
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
                            _status.value = StoppedState.a
                            // This return only ends the current event's handler; collection
                            // continues until the flow itself completes.
                            return@collect
                        }
                        is ReportEvent.Error -> {
                            _status.value = ErrorState(ev.message)
                            return@collect
                        }
                        is ReportEvent.Structured -> {}
                        is ReportEvent.Token -> {}
                    }
                }
            // 流结束仍未收到结果且未结束、未报错 → 置 Error
            if (!success && _status.value !is StoppedState && _status.value !is ErrorState) {
                _status.value = ErrorState("服务器未返回结果，请重试")
            }
        } catch (e: CancellationException) {
            // A cancelled run leaves the status to the run that replaced it.
            throw e
        } catch (e: Throwable) {
            // The message falls back to the exception's class name when it has no localized
            // message.
            _status.value = ErrorState("文档生成失败：${e.localizedMessage ?: e.javaClass.simpleName}")
        }
    }

    internal suspend fun generateAiReport(instruction: String, factPack: String) {
        _status.value = ActiveState.a
        _progress.value = ReportProgress(0.5, "generating", "AI 正在生成报告...")
        val text = documentService.generateAiReport(instruction, factPack)
        // An empty string from the service is treated as failure and does not overwrite the
        // previously generated text.
        if (text.isEmpty()) {
            _status.value = ErrorState("AI 未能生成有效内容，请检查网络连接后重试")
        } else {
            _generatedText.value = text
            _status.value = StoppedState.a
        }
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

    companion object {
        /** A fact field from its entry in the extracted spec (the name the extraction-event handler calls). */
        fun toField(key: String, value: JsonElement): FactField = parseFieldEntry(key, value)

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
            // Parsed fields always start unedited, so they are not written back as main fields until
            // edited.
            return FactField(k, value, confidence, evidence, fieldType, isEdited = false)
        }
    }
}
