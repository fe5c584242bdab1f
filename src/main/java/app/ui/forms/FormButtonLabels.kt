package app.ui.forms

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The label of a form dialog's confirm button. */
object FormButtonLabels {
    /**
     * One shared lambda, so every confirm button shows this fixed text.
     */
    val label: @Composable RowScope.() -> Unit = { Text("确定") }
}
