/* Facade: fonts.FontWeights is androidx.compose.ui.text.font.FontWeight.Companion; STRONG is the title weight SemiBold (as N0.q_2.v). */
package fonts

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    val STRONG: FontWeight = FontWeight.SemiBold
}
