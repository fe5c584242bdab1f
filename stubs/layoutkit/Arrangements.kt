/* Facade: layoutkit.Arrangements is androidx.compose.foundation.layout.Arrangement (w.j_2): START, TOP, spacedBy(space). */
package layoutkit

import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    val START: Arrangement.Horizontal = w.j_2.a
    val TOP: Arrangement.Vertical = w.j_2.c
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = w.j_2.g(space)
}
