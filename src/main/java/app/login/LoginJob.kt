package app.login

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The login button's job as VoiceNoteActions kind 4 launches it in the screen's scope: verify the
 * phone and the code ([LoginWithCodeAction], as SubmitLogin does). The continuation is always null.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun LoginJob(
    viewModel: LoginViewModel,
    phoneInput: MutableState<*>,
    codeInput: MutableState<*>,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit {
    // These casts are unchecked. A state holding something other than a String fails only when the
    // action reads it.
    val action = LoginWithCodeAction(viewModel, phoneInput as MutableState<String>, codeInput as MutableState<String>)
    // Every run of the returned block reuses this one action instance.
    return { action(this) }
}
