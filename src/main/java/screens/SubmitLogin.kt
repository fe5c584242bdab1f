package screens

import androidx.compose.runtime.MutableState
import app.login.LoginViewModel
import app.login.LoginWithCodeAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The login button's click: verifies the phone and code in the screen's scope (LoginWithCodeAction). */
class SubmitLogin(
    private val scope: CoroutineScope,
    private val viewModel: LoginViewModel,
    private val phoneInput: MutableState<String>,
    private val codeInput: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        // Each tap launches its own coroutine in scope, which is cancelled along with that scope.
        scope.launch { LoginWithCodeAction(viewModel, phoneInput, codeInput).invoke(this) }
    }
}
