/* Facade: app.voicenote.ui.Clips is androidx.compose.ui.draw.ClipKt (W2.I.n): clip(modifier, shape). */
package app.voicenote.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object Clips {
    fun clip(modifier: Modifier, shape: Shape): Modifier = W2.I.n(modifier, shape)
}
