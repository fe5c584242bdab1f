package app.ui.panels

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The label of a panel dialog's dismiss button. */
object PanelButtonLabels {
    /**
     * One shared lambda, so every panel dismiss button shows this fixed text.
     */
    val label: @Composable RowScope.() -> Unit = { Text("取消") }
}
