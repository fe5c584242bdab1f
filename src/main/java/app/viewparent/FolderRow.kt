package app.viewparent

import androidx.compose.runtime.Composable
import com.selrivel.deal.data.model.ArchiveFolder

/** A folder of the archive grid under the name the list content (FolderListItemContent kind 0) calls it: [FolderItem]. */
@Composable
fun FolderRow(folder: ArchiveFolder, onClick: () -> Unit, onDelete: () -> Unit) = FolderItem(folder, onClick, onDelete)
