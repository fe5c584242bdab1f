package app.files

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import archive.ArchiveStore
import notes.NotesStore
import app.state.FlowState
import com.selrivel.deal.data.model.ArchiveItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

// ─── ImportViewModel ────────────────────────────────────────────────────────────

/** ViewModel exposing the shared file flows, the notes and archives, a loading flag and the selected tab. */
class ImportViewModel(
    val context: Context,
    val flowState: FlowState,
    notesStore: NotesStore,
    archiveStore: ArchiveStore
) : ViewModel() {

    val selectedNoteIdsFlow = flowState.selectedNoteIds

    /** The uploaded file list that FileImportTask appends to. */
    val filesFlow = flowState.files

    val selectedArchiveIdsFlow = flowState.selectedArchiveIds

    val notesFlow   = notesStore.notes
    val archivesFlow = archiveStore.folders

    /**
     * Callers write loadingFlow directly; the read-only loading view is for observers.
     */
    val loadingFlow = MutableStateFlow(false)
    val loading = loadingFlow.asStateFlow()

    val selectedTabFlow = MutableStateFlow(0)
    val selectedTab = selectedTabFlow.asStateFlow()

    // ─── The names the source-selection screen (SourceSelectionScreen) reads ───

    /** 所选模板：页面标题显示它的名字。 */
    val dataSource get() = flowState.templateFlow

    /** The recordings as the list rows show them: one "recording" item per note, under the note's id. */
    val notes: StateFlow<List<ArchiveItem>> = notesFlow
        .map { list -> list.map { ArchiveItem(it.id, it.title, it.content, "recording", noteId = it.id, createdAt = it.createdAt) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val archiveFolders get() = archivesFlow
    val selectedNoteIds get() = selectedNoteIdsFlow
    val selectedArchiveIds get() = selectedArchiveIdsFlow
    val uploadedFiles get() = filesFlow
    val isUploading get() = loading

    fun selectTab(index: Int) {
        selectedTabFlow.value = index
    }

    /** Ticks or unticks a recording: a new set each time, so the state gets a new value. */
    fun toggleNote(id: String) {
        val set = selectedNoteIdsFlow.value.toMutableSet()
        if (!set.add(id)) set.remove(id)
        selectedNoteIdsFlow.value = set
    }

    /** Drops every picked file with this id. */
    fun removeUploadedFile(id: String) {
        filesFlow.value = filesFlow.value.filter { it.id != id }
    }

    /** Same toggle as [toggleNote], applied to the archive items. */
    fun toggleArchive(id: String) {
        val set = selectedArchiveIdsFlow.value.toMutableSet()
        if (!set.add(id)) set.remove(id)
        selectedArchiveIdsFlow.value = set
    }

    /** The picker's result: an empty pick starts nothing. */
    fun addFiles(uris: List<Uri>) {
        if (uris.isNotEmpty()) viewModelScope.launch { import(uris) }
    }

    suspend fun import(uris: List<Uri>) = FileImportTask(this, uris).run()
}
