package app.chat.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.a
import androidx.lifecycle.viewModelScope
import app.aichat.AiChatController
import archive.ArchiveStore
import com.selrivel.deal.data.model.AIChatSession
import com.selrivel.deal.data.model.ArchiveFolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

class ChatViewModel(
    savedStateHandle: SavedStateHandle,
    val chatStore: AiChatController,
    val archiveStore: ArchiveStore,
) : ViewModel() {
    /**
     * Each flow is taken straight from a store, so this class holds no copy of the state.
     */
    val session: StateFlow<AIChatSession> = chatStore.session
    val isLoading: StateFlow<Boolean> = chatStore.isLoading
    val activeMessageId: StateFlow<String?> = chatStore.activeMessageId
    val quotaExceeded: StateFlow<Boolean> = chatStore.quotaExceeded
    val noRelevantData: StateFlow<Boolean> = chatStore.noRelevantData
    val folders: StateFlow<List<ArchiveFolder>> = archiveStore.folders

    init {
        // A missing or empty folderId is treated as absent, and the folder scope is then left
        // unchanged.
        val folderId = (savedStateHandle.a("folderId") as String?)?.takeIf { it.isNotEmpty() }
        folderId?.let { chatStore.updateFolderScope(it) }
    }

    /** Asks [query] in the background; the answer streams into [session]. */
    fun sendMessage(query: String): Job = viewModelScope.launch { LoadFolderMessages(this@ChatViewModel, query)() }

    /** Limits the questions to one folder, or to all folders when [folderId] is null. */
    fun selectFolder(folderId: String?) = chatStore.updateFolderScope(folderId)

    fun toggleWebSearch() = chatStore.setWebSearchEnabled(!session.value.webSearchEnabled)

    fun enableWebSearch() = chatStore.setWebSearchEnabled(true)

    fun clearChat() = chatStore.clear()

    fun stopGeneration() = chatStore.stop()
}
