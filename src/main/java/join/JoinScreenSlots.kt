package join

import P.m_2
import androidx.compose.runtime.internal.ComposableLambda
import app.login.LoginLogoContent

/** Fixed content of the login screen: [background] is the logo block at the top (LoginLogoContent). */
object JoinScreenSlots {
    /**
     * JvmField exposes this as a plain static field, built once when the object is first used.
     */
    @JvmField
    val background = X.b_2(-1101528343, Background(), false)

    private class Background : Function3<Any?, m_2, Int, Unit> {
        override fun invoke(scope: Any?, composer: m_2, changed: Int) {
            (LoginLogoContent as ComposableLambda).invoke(scope, P.unwrap(composer), changed)
        }
    }
}
