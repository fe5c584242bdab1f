/*
 * Generates a report for the current project and reports its progress through status. If no
 * project is set it returns without touching status. Otherwise it sets LoadingState, then builds
 * the payload and calls the report service. On success it stores the content and document before
 * setting SuccessState.
 */
package app.report

import android.util.Log
import project.Project

internal suspend fun generateReportCoroutine(viewModel: ReportViewModel) {
    val project = viewModel.projectRepository.currentProject.getValue() as Project?
    if (project == null) {
        return
    }
    viewModel.status.k(null, LoadingState)
    try {
        val payload = viewModel.buildFactsPayload()
        val title = viewModel.pendingTitle
        // A null pendingTitle is sent as an empty string.
        val result = viewModel.reportService.generate(title ?: "", project.id, viewModel.reportTemplate, payload)
        viewModel.reportContent.j(result.content)
        viewModel.reportDocument.j(result.document)
        viewModel.status.k(null, SuccessState)
    } catch (th: Throwable) {
        Log.e("GeneratedReportVM", "[Report] 文档生成失败", th)
        // Any Throwable becomes an ErrorState; when localizedMessage is null, the exception's
        // simple class name is used instead.
        viewModel.status.k(null, ErrorState("文档生成失败：" + (th.localizedMessage ?: th.javaClass.simpleName)))
    }
}
