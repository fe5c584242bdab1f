package app.deal.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.files.SourceSelectionScreen
import app.files.ImportViewModel

/**
 * 选择数据源页（DealRoute.SourceSelection）in the form the navigation graph calls it: the screen is
 * [SourceSelectionScreen]; a null view model leaves the screen its own default.
 */
fun SourceSelectionRouteScreen(onBack: () -> Unit, onConfirm: () -> Unit, viewModel: ImportViewModel?, composer: Composer, changed: Int) {
    // Leaving the view model out, rather than passing null, lets the screen's own default
    // parameter supply one.
    val content: @Composable () -> Unit = {
        if (viewModel == null) SourceSelectionScreen(onBack, onConfirm) else SourceSelectionScreen(onBack, onConfirm, viewModel)
    }
    // Invoked with the caller's composer and changed mask, so the content runs inside the caller's
    // composition.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}
