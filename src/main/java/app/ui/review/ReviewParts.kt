package app.ui.review

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.summary.NoteSummaryViewModel
import app.theme.DealStatusColor

/** The review screen's actions: the note summary view model. */
typealias ReviewActions = NoteSummaryViewModel

/** A status palette's accent: its foreground colour. */
val DealStatusColor.accent: Color get() = Color(foreground.toULong())

/** The label of the review screen's confirm button. */
object ReviewButtonLabels {
    // Same fixed text as the form confirm label, but held in a separate lambda instance.
    val label: @Composable RowScope.() -> Unit = { Text("确定") }
}
