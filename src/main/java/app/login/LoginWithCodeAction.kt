/*
 * Submits the current phone and code inputs to the repository's verifyCode, reading both when
 * invoked. runCatching drops any thrown exception, so it never reaches the caller.
 */
package app.login

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

internal class LoginWithCodeAction(
    private val viewModel: LoginViewModel,
    private val phoneInput: MutableState<String>,
    private val codeInput: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            val phone = phoneInput.value
            val code = codeInput.value
            viewModel.authStore.verifyCode(phone, code)
        }
    }
}
