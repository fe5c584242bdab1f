package recompose

import P.m_2
import app.input.ComposeScreenHelpers

/** Restart lambda of the login screen: recomposes ComposeScreenHelpers.JoinScreen with its changed flags. */
class JoinScreenRestart(
    private val changed: Int,
    private val kind: Int,
) : Function2<m_2, Int, Unit> {

    override fun invoke(composer: m_2, force: Int) {
        // changed gets its lowest bit set before P.d_2.X; force and kind go unused.
        ComposeScreenHelpers.JoinScreen(P.d_2.X(changed or 1), composer)
    }
}
