/*
 * Clears the shared error message 2.5 seconds after it appears by writing a copy of the repository
 * state with errorMessage set to null.
 */
package app.login

import auth.AuthState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

internal class ErrorMessageClearAction(
    private val viewModel: LoginViewModel,
    private val authState: MutableState<AuthState>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Returns at once when no error is shown, so no delay starts.
        if (authState.value.errorMessage == null) return
        delay(2500L)
        val stateFlow = viewModel.authStore.stateFlow
        stateFlow.value = stateFlow.value.copy(
            errorMessage = null
        )
    }
}
