package app.files

import androidx.compose.runtime.Composable
import app.document.UploadedFile

/** A picked file's row under the name the list content (ArchiveItemContent kind 0) calls it: [FileItemRow], its click removing the file. */
@Composable
fun UploadedFileRow(file: UploadedFile, onRemove: () -> Unit) = FileItemRow(file, onRemove)
