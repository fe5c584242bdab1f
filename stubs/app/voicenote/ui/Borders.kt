/* Facade: app.voicenote.ui.Borders is androidx.compose.foundation.BorderKt: border(modifier, width, color (raw), shape). */
package app.voicenote.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object Borders {
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = facade.border(modifier, width, color, shape)
}
