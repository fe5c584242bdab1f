package app.report

import app.document.DocTemplate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the selected template and the export content, then runs the generate flow.
 * Shows an error state when no template is selected.
 */
internal class LoadTemplateLambda(private val viewModel: ReportViewModel) {
    suspend operator fun invoke() {
        // A missing template ends the run with an error state before any export content is loaded.
        val template = viewModel.flowState.templateFlow.value as DocTemplate?
        if (template == null) {
            viewModel.statusState.k(null, ErrorState("缺少模板信息，请返回重新选择"))
            return
        }

        // Export content is read on the IO dispatcher; the generate flow gets the confirmed facts and
        // the source list.
        val exportData = withContext(Dispatchers.IO) {
            ExportContentCoroutine(viewModel)()
        }

        ReportViewModel.runGenerateFlow(viewModel, template, viewModel.mergeFieldsIntoJson(), exportData.second)
    }
}
