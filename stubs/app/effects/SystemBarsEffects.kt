/*
 * The disposable-effect results FunctionDispatch kind 17 returns (missing app classes): SystemBarsEffect
 * puts the bars' light/dark appearance read before back on dispose; SystemBarsNoop does nothing.
 */
package app.effects

import androidx.compose.runtime.DisposableEffectResult
import app.insets.SystemBarsHelper

class SystemBarsEffect(val helper: SystemBarsHelper, val lightStatus: Boolean, val lightNavigation: Boolean) :
    DisposableEffectResult {
    override fun dispose() {
        helper.setLightStatusBars(lightStatus)
        helper.setLightNavigationBars(lightNavigation)
    }
}

class SystemBarsNoop : DisposableEffectResult {
    override fun dispose() {
    }
}
