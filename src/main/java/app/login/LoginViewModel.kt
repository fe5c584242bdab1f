/*
 * Holds the auth repository used by the login actions and exposes its state flow as sessionState.
 */
package app.login

import androidx.lifecycle.ViewModel
import auth.AuthRepository
import auth.AuthState
import kotlinx.coroutines.flow.StateFlow

class LoginViewModel(
    val authStore: AuthRepository
) : ViewModel() {

    val sessionState: StateFlow<AuthState> = authStore.state
}
