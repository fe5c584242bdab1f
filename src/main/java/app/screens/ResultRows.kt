package app.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Folder
import androidx.compose.runtime.Composable
import com.selrivel.deal.data.model.ArchiveFolder
import home.ResultRow

/** A folder found by the archive search ("文件夹" section): the search screen's result row with its file count. */
@Composable
fun FolderRow(folder: ArchiveFolder, onClick: () -> Unit) =
    ResultRow(Icons.Filled.Folder, folder.title, "${folder.items.size} 个文件", onClick)

/** A file found by the archive search ("文件" section), shown by its title: the search screen's result row. */
@Composable
fun LabelRow(label: String, onClick: () -> Unit) =
    ResultRow(Icons.Filled.Description, label, "", onClick)
