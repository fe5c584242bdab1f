/*
 * Supplies the per-index content for a lazy list. Kind decides whether items holds ArchiveFolder
 * rows or SelectableOption rows, and how source and target are cast. Click lambdas are wrapped in
 * remember, keyed on the callback or view model together with the row's item, so recomposition
 * reuses the same lambda until one of those keys changes.
 */
package app.archive.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.selrivel.deal.data.model.ArchiveFolder
import app.options.SelectableOption
import app.options.ui.OptionsViewModel
import app.selection.SelectableOptionRow
import app.viewparent.FolderItem

// Lazy list item content: kind 0 renders a folder row, any other kind renders a selectable option row.
class FolderListItemContent(
    private val items: List<*>,
    private val source: Any,
    private val target: Any,
    private val kind: Int,
) {
    @Composable
operator fun invoke(scope: Any, index: Int) {
    when (kind) {
        0 -> {
            val folder = this.items[index] as ArchiveFolder
            val callback = this.source as (ArchiveFolder) -> Unit
            val viewModel = this.target as ArchiveViewModel
            FolderItem(
                folder = folder,
                onClick = remember<() -> Unit>(callback, folder) {
                    { callback(folder) }
                },
                onDeleteClick = remember<() -> Unit>(viewModel, folder) {
                    { viewModel.archiveStore.deleteFolder(folder.id) }
                },
            )
        }

        else -> {
            val option = this.items[index] as SelectableOption
            // Selection is compared by identity, so a SelectableOption in the state that is equal
            // but a different instance does not mark this row as selected.
            val isSelected = (this.target as MutableState<*>).value === option
            val viewModel = this.source as OptionsViewModel
            SelectableOptionRow(
                option = option,
                isSelected = isSelected,
                onClick = remember<() -> Unit>(viewModel, option) {
                    { viewModel.select(option) }
                },
            )
        }
    }
}
}
