package notes

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.archive.ui.ArchiveViewModel
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.ArchiveItem
import com.selrivel.deal.data.model.VoiceNote
import java.time.Instant
import java.util.UUID

/**
 * A folder picker row's click: files the note in the folder, as NoteArchiveAction kind 1 does from the
 * note screen, then clears the picker's flag and tells the outcome. The folder is read again from the
 * store, so one deleted meanwhile is reported missing.
 */
class FolderClickAction(
    private val viewModel: ArchiveViewModel,
    private val note: VoiceNote,
    private val folder: ArchiveFolder,
    private val context: Context,
    private val state: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val store = viewModel.archiveStore
        // The folder is looked up in the store's current list, not taken from the captured folder.
        val current = store.folders.value.find { it.id == folder.id }
        val errorMessage = when {
            current == null -> "文件夹不存在"
            // A note counts as already filed when an item's sourceNoteId matches it, or its noteId
            // when sourceNoteId is null.
            current.items.any { (it.sourceNoteId ?: it.noteId) == note.id } -> "该笔记已在此文件夹中"
            else -> {
                store.addItem(
                    item = ArchiveItem(
                        id = UUID.randomUUID().toString(),
                        title = note.title,
                        content = note.content,
                        type = "recording",
                        noteId = note.id,
                        sourceNoteId = note.id,
                        createdAt = Instant.now().toString(),
                    ),
                    folderId = folder.id,
                )
                null
            }
        }
        (state as MutableState<Boolean>).value = false
        // A null message means the note was filed. The name shown is the captured folder's title.
        Toast.makeText(context, errorMessage ?: "已归档到「${folder.title}」", Toast.LENGTH_SHORT).show()
    }
}
