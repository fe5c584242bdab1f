package app.deal.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.files.ArchiveScreen
import app.files.ImportViewModel

/**
 * 选择数据源页（DealRoute.SourceSelection）in the form the navigation graph calls it: the screen is
 * [ArchiveScreen]; a null view model leaves the screen its own default.
 */
fun SourceSelectionRouteScreen(onBack: () -> Unit, onConfirm: () -> Unit, viewModel: ImportViewModel?, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        if (viewModel == null) ArchiveScreen(onBack, onConfirm) else ArchiveScreen(onBack, onConfirm, viewModel)
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}
