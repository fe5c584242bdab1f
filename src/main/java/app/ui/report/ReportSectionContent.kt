/*
 * Lays out a report section as a column of bulleted lines in the theme's primary text colour and
 * body style.
 */
package app.ui.report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** A report section's items, one bulleted line each. */
@Composable
fun ReportSectionContent(items: List<*>) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // Each item is shown through its string form; an empty list draws an empty column.
        items.forEach { item ->
            Text("• $item", color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        }
    }
}
