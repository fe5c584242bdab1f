package app.archive.ui

import androidx.lifecycle.ViewModel
import archive.ArchiveStore
import com.selrivel.deal.data.model.ArchiveFolder
import java.time.Instant
import java.util.UUID

class ArchiveViewModel(
    val archiveStore: ArchiveStore
) : ViewModel() {
    /**
     * Exposes the store's folders directly; the view model adds no copy or filtering of its own.
     */
    val folders = archiveStore.folders

    /**
     * As VoiceNoteActions kind 0: a blank name does nothing; otherwise a new empty folder with the
     * trimmed name goes in front of the others, then the list is saved.
     */
    fun createFolder(name: String) {
        val title = name.trim()
        if (title.isEmpty()) return
        archiveStore.foldersFlow.value = listOf(ArchiveFolder(id = UUID.randomUUID().toString(), name = title, createdAt = Instant.now().toString())) + archiveStore.foldersFlow.value
        archiveStore.save()
    }

    /** The store's writable folder list and its save, as the folder delete action (ItemClickActions kind 4) uses them. */
    val repository get() = FolderRepository(archiveStore)

    /** Removes the folder and saves (ArchiveStore.deleteFolder). */
    fun deleteFolder(id: String) = archiveStore.deleteFolder(id)
}
