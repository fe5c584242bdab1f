/*
 * Adapts the send-code label to a three-argument slot function: each call builds a fresh
 * SendCodeButtonLabel and runs it as a composable lambda with the unwrapped composer.
 */
package join

import P.m_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import app.login.SendCodeButtonLabel
import auth.AuthState

/** The send-code button's label (SendCodeButtonLabel): the countdown in [mutedColor] while cooling down. */
class SendCodeLabel(
    private val mutedColor: Long,
    private val state: MutableState<*>,
) : Function3<Any?, m_2, Int, Unit> {

    /**
     * The cast is unchecked, so a state holding anything other than AuthState fails only where the
     * label reads it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: m_2, changed: Int) {
        // The Long's bits are read as Color's packed value, so mutedColor must already be a packed
        // Color.
        val content = SendCodeButtonLabel(Color(mutedColor.toULong()), state as MutableState<AuthState>)
        (content as ComposableLambda).invoke(scope, P.unwrap(composer), changed)
    }
}
