package app.chat.ui

class LoadFolderMessages(
    val viewModel: ChatViewModel,
    val prompt: String,
) {
    suspend operator fun invoke() {
        // Suspends in the caller's coroutine, passing the question together with the archive
        // store.
        viewModel.chatStore.sendMessage(prompt, viewModel.archiveStore)
    }
}
