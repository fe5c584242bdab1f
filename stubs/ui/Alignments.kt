/* Facade: ui.Alignments is androidx.compose.ui.Alignment.Companion (b0.b_2): START Start, CENTER_VERTICALLY CenterVertically. */
package ui

import androidx.compose.ui.Alignment

object Alignments {
    val START: Alignment.Horizontal = b0.b_2.n
    val CENTER_VERTICALLY: Alignment.Vertical = b0.b_2.l
}
