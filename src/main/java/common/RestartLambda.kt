/*
 * Replays one InfoHeaderCard call: each invocation draws the card again with the stored icon,
 * title, subtitle and click action.
 */
package common

import P.m_2
import app.input.ComposeScreenHelpers
import androidx.compose.ui.graphics.vector.ImageVector

/** Restart lambda of ComposeScreenHelpers.InfoHeaderCard: recomposes the card with its arguments. */
class RestartLambda(
    private val icon: ImageVector,
    private val title: String,
    private val subtitle: String,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : Function2<m_2, Int, Unit> {

    override fun invoke(composer: m_2, force: Int) {
        // The force argument is not used; the stored changed bits are passed on with their lowest
        // bit set.
        ComposeScreenHelpers.InfoHeaderCard(icon, title, subtitle, onClick, composer, P.d_2.X(changed or 1))
    }
}
