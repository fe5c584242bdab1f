/*
 * Lowers the shared auth cooldown by at most one second per call: it waits one second, then writes
 * a copied state with the count reduced into the repository's state flow.
 */
package app.login

import auth.AuthState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

internal class CountdownTickAction(
    private val viewModel: LoginViewModel,
    private val authState: MutableState<AuthState>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (authState.value.cooldownSeconds <= 0) return
        delay(1000L)
        val stateFlow = viewModel.authStore.stateFlow
        val current = stateFlow.value
        // The flow is read again after the delay, so a change made during the wait is kept; for
        // example 1 becomes 0, while 0 stays 0 instead of reaching -1.
        val seconds = current.cooldownSeconds
        if (seconds > 0) {
            stateFlow.value = current.copy(
                cooldownSeconds = seconds - 1
            )
        }
    }
}
