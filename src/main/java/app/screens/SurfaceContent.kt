/*
 * Body of a composed modifier. It reads the current LocalIndication, picks an interaction source
 * for it, and passes both with the stored flag, label, style, tag and three click callbacks to
 * a_2.g on the modifier companion. The result of a_2.g is returned.
 */
package app.screens

import b0.Companion
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.interaction.MutableInteractionSource

/**
 * Composed modifier body: remembers an interaction source unless the current indication
 * creates its own nodes, then applies the click handling modifier.
 */
class SurfaceContent(
    @JvmField val enabled: Boolean,
    @JvmField val label: String,
    @JvmField val style: G0.h,
    @JvmField val tag: String,
    @JvmField val onPrimaryClick: () -> Unit,
    @JvmField val onSecondaryClick: () -> Unit,
    @JvmField val onTertiaryClick: () -> Unit,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer = o1 as P.m_2
        val composerImpl = composer as P.q_2
        composerImpl.W(1969174843)
        // The cast requires the provided indication to be a PressIndication or null.
        val indication = composerImpl.l(androidx.compose.foundation.LocalIndication) as PressIndication?
        val mutableInteractionSource: MutableInteractionSource?
        if (indication is PressIndicationFactory) {
            // A PressIndicationFactory gets no interaction source, so null reaches a_2.g.
            composerImpl.W(-1726989699)
            composerImpl.q(false)
            mutableInteractionSource = null
        } else {
            // Any other indication, null included, gets a MutableInteractionSource. A new one is
            // created only when M() yields P.l_2.b and is then passed to g0; otherwise the object
            // from M() is reused.
            composerImpl.W(-1726881726)
            var remembered: Any? = composerImpl.M()
            if (remembered === P.l_2.b) {
                remembered = MutableInteractionSource()
                composerImpl.g0(remembered)
            }
            mutableInteractionSource = remembered as MutableInteractionSource
            composerImpl.q(false)
        }
        val modifierCompanion: b0.n_2 = b0.q_2.Companion
        val modifier: b0.q_2 = androidx.compose.foundation.a_2.g(
            modifierCompanion,
            mutableInteractionSource,
            indication,
            this.enabled,
            this.label,
            this.style,
            this.tag,
            this.onPrimaryClick,
            this.onSecondaryClick,
            this.onTertiaryClick,
        )
        composerImpl.q(false)
        return modifier
    }
}
