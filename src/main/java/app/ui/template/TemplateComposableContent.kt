/*
 * Small composables for the template screen: a dropdown entry that starts an import, a list footer
 * button that opens a sheet, and a model picker. None holds state of its own; each writes to a
 * MutableState or callback its caller passes in, so the caller owns menu and sheet visibility.
 */
package app.ui.template

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import components.ActionButton
import components.SelectableRow
import components.modelIcon
import app.llm.LlmProvider
import app.theme.DealTheme
import app.theme.LocalDealSpacing

@Composable
fun ColumnScope.TemplateMenuItems(
    onImport: () -> Unit,
    menuExpanded: MutableState<Boolean>,
) {
    // Closes the menu first, then hands control to onImport.
    DropdownMenuItem(
        text = { Text("导入模板") },
        onClick = {
            menuExpanded.value = false
            onImport()
        },
    )
}

@Composable
fun LazyItemScope.TemplateListFooter(
    label: String,
    sheetVisible: MutableState<Boolean>,
) {
    // Only sets sheetVisible to true; hiding the sheet is left to other holders of that state.
    ActionButton(
        label,
        onClick = { sheetVisible.value = true },
        modifier = Modifier.padding(
            top = LocalDealSpacing.current.itemTop,
            bottom = LocalDealSpacing.current.itemBottom,
        ),
    )
}

@Composable
fun ColumnScope.ModelPickerContent(
    selected: LlmProvider,
    onSelect: (LlmProvider) -> Unit,
) {
    Column(modifier = Modifier.padding(bottom = DealTheme.spacing.sheetBottom)) {
        Text(
            "\u9009\u62e9 AI \u6a21\u578b",
            modifier = Modifier.padding(
                start = DealTheme.spacing.horizontal,
                top = DealTheme.spacing.sectionTop,
                bottom = DealTheme.spacing.sectionBottom,
            ),
            color = DealTheme.colors.textPrimary,
            style = DealTheme.typography.title,
        )
        // One row per LlmProvider entry, in declaration order. The row equal to selected is
        // marked, and tapping any row reports that provider through onSelect without changing
        // selected here.
        for (p in LlmProvider.entries) {
            SelectableRow(
                icon = modelIcon,
                label = p.displayName,
                selected = p == selected,
                onClick = { onSelect(p) },
            )
        }
    }
}
