/* Facade: layoutkit.Arrangements is androidx.compose.foundation.layout.Arrangement: START, TOP, spacedBy(space). */
package layoutkit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object Arrangements {
    val START: Arrangement.Horizontal = Arrangement.Start
    val TOP: Arrangement.Vertical = Arrangement.Top
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
