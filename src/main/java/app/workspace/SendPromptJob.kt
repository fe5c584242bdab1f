package app.workspace

import app.chat.ui.ChatViewModel
import app.chat.ui.LoadFolderMessages
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The chat's send job as the send button launches it (VoiceNoteActions kind 2): asks [prompt] through
 * [LoadFolderMessages], as ChatViewModel.sendMessage does. The continuation is the
 * constructor's and is always null.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SendPromptJob(viewModel: ChatViewModel, prompt: String, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { LoadFolderMessages(viewModel, prompt)() }
