package home

import androidx.lifecycle.ViewModel
import app.document.DocTemplate
import archive.ArchiveStore
import document.FlowState

/**
 * 首页 ViewModel：在模板页选中的模板写入文档生成流程的共享状态，数据源选择页与生成页从那里读取。
 */
class MainViewModel(
    val flowState: FlowState,
    val archiveStore: ArchiveStore,
) : ViewModel() {

    /** Starts a document from [template]: the source selection and the report read it from the flow state. */
    fun pickTemplate(template: DocTemplate) {
        // This overwrites any earlier pick; the last template chosen is the one later pages read.
        flowState.templateFlow.value = template
    }
}
