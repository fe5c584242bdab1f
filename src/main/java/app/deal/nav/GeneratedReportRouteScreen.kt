package app.deal.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.report.DocumentPreviewScreens
import app.report.ReportViewModel

/**
 * 文档生成页（DealRoute.GeneratedReport）in the form the navigation graph calls it: the screen is
 * [DocumentPreviewScreens.ExtractionScreen]; a null view model leaves the screen its own default.
 */
fun GeneratedReportRouteScreen(onClose: () -> Unit, viewModel: ReportViewModel?, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        if (viewModel == null) DocumentPreviewScreens.ExtractionScreen(onClose) else DocumentPreviewScreens.ExtractionScreen(onClose, viewModel)
    }
    // A @Composable lambda takes the Composer and change flags as trailing arguments; this cast
    // lets the plain function call it with the caller's values.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}
