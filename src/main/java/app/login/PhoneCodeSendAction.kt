/*
 * Sends a verification code to the current phone input through the repository's sendCode. Any
 * exception is caught and discarded here.
 */
package app.login

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

internal class PhoneCodeSendAction(
    private val viewModel: LoginViewModel,
    private val phoneInput: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            val phoneNumber = phoneInput.value
            viewModel.authStore.sendCode(phoneNumber)
        }
    }
}
