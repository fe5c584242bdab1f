package join

import androidx.compose.runtime.MutableState
import app.login.LoginViewModel
import app.login.PhoneCodeSendAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The send-code button's click: with a valid phone number it sends the code in the screen's scope
 * (PhoneCodeSendAction); otherwise it shows the local error.
 */
class SendCodeAction(
    private val isPhoneValid: Boolean,
    private val scope: CoroutineScope,
    private val localError: MutableState<String?>,
    private val viewModel: LoginViewModel,
    private val phoneInput: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        // isPhoneValid is fixed when this action is made, so the check uses the phone as it was
        // then, not at click time.
        if (!isPhoneValid) {
            localError.value = "请输入正确的手机号"
            return
        }
        scope.launch { PhoneCodeSendAction(viewModel, phoneInput).invoke(this) }
    }
}
