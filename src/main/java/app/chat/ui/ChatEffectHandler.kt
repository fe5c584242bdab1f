package app.chat.ui

import androidx.compose.runtime.DisposableEffectScope

class ChatEffectHandler(
    val viewModel: ChatViewModel,
    val kind: Int,
) : Function1<Any, Any> {
    /**
     * Kind 0 expects a DisposableEffectScope and saves the session on dispose; any other kind
     * expects a folder id String. A mismatched param throws ClassCastException.
     */
    override fun invoke(param: Any): Any {
        return when (kind) {
            0 -> {
                val scope = param as DisposableEffectScope
                scope.onDispose { viewModel.chatStore.saveSession() }
            }
            else -> {
                val folderId = param as String
                viewModel.chatStore.updateFolderScope(folderId)
                Unit
            }
        }
    }
}
