/*
 * Supplies the bodies of the three fixed start destinations. Each shared companion instance
 * carries a kind, and d passes the third argument, cast to m_2, with 0 to the matching screen's
 * Content; the other three arguments are ignored.
 */
package app.deal.nav

import P.m_2
import app.input.LoginScreen
import app.onboarding.OnboardingScreen
import app.screens.LaunchScreen

class NavComposableBuilder(@JvmField val kind: Int) : c6.g_2<Any?, Any?, Any?, Any?, Unit> {

    override fun d(o: Any?, o1: Any?, o2: Any?, o3: Any?): Unit {
        // Any kind other than 0 or 1 falls through to the onboarding screen.
        when (kind) {
            0 -> {
                val composer = o2 as m_2
                LaunchScreen.Content(0, composer)
                return Unit
            }

            1 -> {
                val composer = o2 as m_2
                LoginScreen.Content(0, composer)
                return Unit
            }

            else -> {
                val composer = o2 as m_2
                OnboardingScreen.Content(0, composer)
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val LAUNCH: NavComposableBuilder = NavComposableBuilder(0)

        @JvmField
        val LOGIN: NavComposableBuilder = NavComposableBuilder(1)

        @JvmField
        val ONBOARDING: NavComposableBuilder = NavComposableBuilder(2)
    }
}
