package app.archive.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import app.archive.store.ArchiveStore
import app.notes.store.NotesStore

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
     * Both lists are exposed straight from the stores, unfiltered by folderId here.
     */
    val archiveItems = archiveStore.items
    val voiceNotes = notesStore.items
}
