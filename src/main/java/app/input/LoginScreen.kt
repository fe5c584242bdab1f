package app.input

import P.m_2

/** The Login route's screen, as the navigation graph calls it: ComposeScreenHelpers.JoinScreen. */
object LoginScreen {
    fun Content(changed: Int, composer: m_2) {
        // Passes the changed mask and composer straight through, in the same order.
        ComposeScreenHelpers.JoinScreen(changed, composer)
    }
}
