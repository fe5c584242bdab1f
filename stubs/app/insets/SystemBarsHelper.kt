/*
 * Stand-in for androidx.core's WindowInsetsControllerCompat (unserved), as its API 30 implementation does
 * it: impl.controller is the window's platform WindowInsetsController; the light status / navigation bar
 * setters set or clear APPEARANCE_LIGHT_STATUS_BARS (8) / APPEARANCE_LIGHT_NAVIGATION_BARS (0x10).
 */
package app.insets

import android.view.View
import android.view.Window
import android.view.WindowInsetsController

class SystemBarsHelper(val window: Window, val view: View) {
    class Impl(val controller: WindowInsetsController)

    val impl = Impl(window.insetsController!!)

    fun setLightStatusBars(light: Boolean) {
        impl.controller.setSystemBarsAppearance(if (light) 8 else 0, 8)
    }

    fun setLightNavigationBars(light: Boolean) {
        impl.controller.setSystemBarsAppearance(if (light) 0x10 else 0, 0x10)
    }
}
