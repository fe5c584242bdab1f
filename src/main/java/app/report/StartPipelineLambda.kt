package app.report

import android.util.Log
import app.document.DocTemplate
import app.docs.api.HealthCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Starts the report pipeline: loads the template and export content, checks the service
 * and picks the legacy, direct or generate flow.
 */
internal class StartPipelineLambda(private val viewModel: ReportViewModel) {
    suspend operator fun invoke() {
        val template = viewModel.flowState.templateFlow.value as DocTemplate?
        if (template == null) {
            viewModel.statusState.k(null, ErrorState("缺少模板信息，请返回重新选择"))
            return
        }

        val exportData = withContext(Dispatchers.IO) {
            ExportContentCoroutine(viewModel)()
        }

        // Only the length of the transcript and the count of sources are logged, not their
        // contents.
        Log.i("GeneratedReportVM", "[Report] startPipeline template=${template.joinedLines()} transcript=${exportData.first.length} src=${exportData.second.size}")

        val apiClient = viewModel.documentService.apiClient
        // The health check runs on IO and must finish before any flow is chosen.
        val healthOk = withContext(Dispatchers.IO) {
            HealthCheck(apiClient)()
        }

        // An unhealthy service runs only the legacy report from the joined template lines and
        // transcript; the sources are not used.
        if (!healthOk) {
            Log.w("GeneratedReportVM", "[Report] 服务不可用，走 legacy 模式")
            ReportViewModel.generateAiReport(viewModel, template.joinedLines(), exportData.first)
            return
        }

        // Fall back to the generate flow when the direct flow did not succeed.
        val directSuccess = ReportViewModel.runDirectFlow(viewModel, template, viewModel.mergeFieldsIntoJson(), exportData.second)
        // The generate flow runs only after the direct flow reports failure, so a successful
        // direct run is never repeated.
        if (!directSuccess) {
            ReportViewModel.runGenerateFlow(viewModel, template, viewModel.mergeFieldsIntoJson(), exportData.second)
        }
    }
}
