/*
 * Facade: runtime.ComposeOps, androidx.compose.runtime's EffectsKt and Updater as the decompiled code calls
 * them with its composer: disposableEffect(key, effect, composer) is DisposableEffect(key, effect),
 * setNodeValue(composer, setter, value) Updater.set (P.d_2.T).
 */
package runtime

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import facade.composeContent

object ComposeOps {
    fun disposableEffect(key: Any?, effect: (Any?) -> Any?, composer: P.m_2) = composeContent(composer) {
        DisposableEffect(key) { effect(this) as DisposableEffectResult }
    }

    fun setNodeValue(composer: P.m_2, setter: Function2<*, *, *>, value: Any?) = P.d_2.T(composer, setter, value)
}
