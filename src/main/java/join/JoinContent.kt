package join

import P.m_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import app.login.LoginButtonContent
import app.login.LoginFormContent
import auth.AuthState

/**
 * Content the login screen hands to the library as X.b_2: kinds 0 and 1 decorate the phone and code
 * fields (LoginFormContent's placeholders around the inner field), kind 2 is the login button's label or
 * spinner (LoginButtonContent).
 */
class JoinContent(
    private val state: MutableState<*>,
    private val kind: Int,
) : Function3<Any?, m_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(slot: Any?, composer: m_2, changed: Int) {
        // Any kind other than 0 or 1 is treated as the button. The state must then hold an
        // AuthState, and a String for kinds 0 and 1.
        val content: Any = when (kind) {
            0, 1 -> LoginFormContent(kind, state as MutableState<String>)
            else -> LoginButtonContent(state as MutableState<AuthState>)
        }
        (content as ComposableLambda).invoke(slot, P.unwrap(composer), changed)
    }
}
