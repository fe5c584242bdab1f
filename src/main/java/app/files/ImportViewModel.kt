package app.files

import android.content.Context
import androidx.lifecycle.ViewModel
import app.archive.ArchiveStore
import app.notes.NotesStore
import app.state.FlowState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

// ─── ImportViewModel ────────────────────────────────────────────────────────────

/** ViewModel exposing the shared file flows, the notes and archives, a loading flag and a counter. */
class ImportViewModel(
    val context: Context,
    val flowState: FlowState,
    notesStore: NotesStore,
    archiveStore: ArchiveStore
) : ViewModel() {

    val selectedFilesFlow = flowState.selectedFiles

    val importedFilesFlow = flowState.importedFiles

    val pendingFilesFlow = flowState.pendingFiles

    /**
     * Despite its name, this exposes the uploaded file list that FileImportTask appends to, not a
     * progress value.
     */
    val progressFlow = flowState.uploadedFiles

    val notesFlow   = notesStore.notes
    val archivesFlow = archiveStore.archives

    /**
     * Callers write loadingFlow directly; the read-only loading view is for observers.
     */
    val loadingFlow = MutableStateFlow(false)
    val loading = loadingFlow.asStateFlow()

    val countFlow = MutableStateFlow(0)
    val count = countFlow.asStateFlow()
}
