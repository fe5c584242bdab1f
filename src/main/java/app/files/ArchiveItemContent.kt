/*
 * Renders one lazy-list row as a composable function object: invoke casts entries[index] to the
 * type that kind implies and passes it to the matching row composable, with a click handler that
 * reports the item to onSelect.
 */
package app.files

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.document.UploadedFile
import app.screens.FolderRow
import app.screens.LabelRow
import com.selrivel.deal.data.model.ArchiveFolder

/** Builds one list row for the entry at the given index; [kind] picks the row type. */
class ArchiveItemContent(
    val entries: List<*>,
    val onSelect: (Any?) -> Unit,
    val kind: Int
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                // Throws if entries holds another type, so kind and the list must match.
                val file = entries[index] as UploadedFile
                // remember keeps one ItemClickActions until onSelect or file changes.
                UploadedFileRow(file, remember(onSelect, file) { ItemClickActions(onSelect, 2, file) })
            }
            1 -> {
                val folder = entries[index] as ArchiveFolder
                FolderRow(folder, { onSelect(folder) })
            }
            else -> {
                // Every kind other than 0 or 1 lands here, and the pair's second value must be a
                // String.
                val pair = entries[index] as Pair<*, *>
                LabelRow(pair.second as String, remember(onSelect, pair) { ItemClickActions(onSelect, 5, pair) })
            }
        }
    }
}
