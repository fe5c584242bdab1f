package app.chat.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.a
import androidx.lifecycle.viewModelScope
import app.aichat.AiChatController
import app.archive.ArchiveStore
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
    val messagesFlow: StateFlow<AIChatSession> = chatStore.sessionFlow
    val loadingFlow: StateFlow<Boolean> = chatStore.loadingFlow
    val titleFlow: StateFlow<String?> = chatStore.activeMessageFlow
    val errorFlow: StateFlow<Boolean> = chatStore.quotaExceededFlow
    val draftFlow: StateFlow<Boolean> = chatStore.noRelevantDataFlow
    val archivedFlow: StateFlow<List<ArchiveFolder>> = archiveStore.archivedFlow

    init {
        // A missing or empty folderId is treated as absent, and the folder scope is then left
        // unchanged.
        val folderId = (savedStateHandle.a("folderId") as String?)?.takeIf { it.isNotEmpty() }
        folderId?.let { chatStore.updateSessionTitle(it) }
    }

    /** Asks [query] in the background; the answer streams into [messagesFlow]. */
    fun sendMessage(query: String): Job = viewModelScope.launch { LoadFolderMessages(this@ChatViewModel, query)() }

    /** Limits the questions to one folder, or to all folders when [folderId] is null. */
    fun selectFolder(folderId: String?) = chatStore.updateFolderScope(folderId)

    fun toggleWebSearch() = chatStore.setWebSearchEnabled(!messagesFlow.value.webSearchEnabled)

    fun enableWebSearch() = chatStore.setWebSearchEnabled(true)

    fun clearChat() = chatStore.clear()

    fun stopGeneration() = chatStore.stop()
}
