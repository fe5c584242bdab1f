package app.chat.ui

class LoadFolderMessages(
    val viewModel: ChatViewModel,
    val folderId: String,
) {
    suspend operator fun invoke() {
        // Suspends in the caller's coroutine, passing the folder id together with the archive
        // store.
        viewModel.chatStore.sendMessage(folderId, viewModel.archiveStore)
    }
}
