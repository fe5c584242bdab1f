package app.archive.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import archive.ArchiveStore
import notes.NotesStore
import com.selrivel.deal.data.model.ArchiveItem
import com.selrivel.deal.data.model.VoiceNote
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.flow.update

class FolderViewModel(
    savedStateHandle: SavedStateHandle,
    val archiveStore: ArchiveStore,
    val notesStore: NotesStore
) : ViewModel() {
    /**
     * A missing "folderId" argument becomes an empty id rather than null, so the screen still
     * builds.
     */
    val folderId: String = savedStateHandle.get<String>("folderId") ?: ""

    /**
     * Both lists are exposed straight from the stores, unfiltered by folderId here: the recordings the
     * folder screen can add, and every folder (it shows the one with [folderId]).
     */
    val voiceNotes = notesStore.notes
    val folders = archiveStore.folders

    /**
     * Files the recording in this folder unless an item already points at it; false when it was there
     * (VoiceNoteActions kind 1 does the same from the recording picker).
     */
    fun addRecording(note: VoiceNote): Boolean {
        val folder = archiveStore.folders.value.find { it.id == folderId }
        if (folder != null && folder.items.any { it.sourceNoteId == note.id || it.sourceId == note.id }) return false
        archiveStore.addItem(
            ArchiveItem(
                id = UUID.randomUUID().toString(), title = note.title, content = note.content, type = "recording",
                sourceId = note.id, sourceNoteId = note.id, createdAt = Instant.now().toString(),
            ),
            folderId,
        )
        return true
    }

    /** Files an imported text file in this folder. */
    fun importText(title: String, text: String) {
        archiveStore.addItem(
            ArchiveItem(id = UUID.randomUUID().toString(), title = title, content = text, type = "text", createdAt = Instant.now().toString()),
            folderId,
        )
    }

    /** Takes the item out of this folder and saves. */
    fun removeItem(itemId: String) {
        archiveStore.foldersFlow.update { list ->
            list.map { if (it.id == folderId) it.copy(items = it.items.filter { item -> item.id != itemId }) else it }
        }
        archiveStore.save()
    }
}
