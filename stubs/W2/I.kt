/* Facade: W2.I is androidx.compose.ui.draw.ClipKt; n is Modifier.clip(shape). */
@file:Suppress("ClassName")

package W2

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object I {
    @JvmStatic
    fun n(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
