package app.state

import app.document.DocTemplate
import app.document.UploadedFile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 文档生成流程的共享状态：选中的模板，以及为它挑选的资料（录音、上传文件、归档条目）。
 *
 * The template gallery and the source selection write it; the report view model reads it. The
 * dependency graph builds it as `document.FlowState`; `app.service.FlowState` and
 * `app.ui.home.FlowState` are its other names.
 */
open class FlowState {
    /**
     * This is null until a template is picked. state exposes this same flow as read-only.
     */
    @JvmField val templateFlow = MutableStateFlow<DocTemplate?>(null)

    /**
     * Sets, so selecting the same note or archive entry twice keeps a single id.
     */
    @JvmField val selectedNoteIds = MutableStateFlow<Set<String>>(emptySet())

    /**
     * A list keeps upload order and does not drop repeated files.
     */
    @JvmField val files = MutableStateFlow<List<UploadedFile>>(emptyList())

    @JvmField val selectedArchiveIds = MutableStateFlow<Set<String>>(emptySet())

    /** The state a report starts from: the chosen template. */
    val state: StateFlow<DocTemplate?> get() = templateFlow
}
