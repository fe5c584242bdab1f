@file:Suppress("FunctionName", "UNCHECKED_CAST")

package join

import androidx.compose.runtime.MutableState
import app.login.CountdownTickAction
import app.login.ErrorMessageClearAction
import app.login.LoginViewModel
import app.login.TipClearAction
import auth.AuthState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The login screen's effects, made in the shape the screen calls them with (view model, the collected state,
 * a continuation it leaves null); each is the app.login action of that job.
 */

/** Counts the send-code cooldown down, one second per tick. */
fun CountdownEffect(
    viewModel: LoginViewModel,
    uiState: MutableState<*>,
    continuation: Continuation<*>?
): suspend (CoroutineScope) -> Unit = CountdownTickAction(viewModel, uiState as MutableState<AuthState>)

/** Clears the repository's error message after its delay. */
fun MessageEffect(
    viewModel: LoginViewModel,
    uiState: MutableState<*>,
    continuation: Continuation<*>?
): suspend (CoroutineScope) -> Unit = ErrorMessageClearAction(viewModel, uiState as MutableState<AuthState>)

/** Clears the screen's own error after its delay. */
fun LocalErrorEffect(
    localError: MutableState<String?>,
    continuation: Continuation<*>?
): suspend (CoroutineScope) -> Unit = TipClearAction(localError)
