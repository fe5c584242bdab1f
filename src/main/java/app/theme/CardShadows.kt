/*
 * Holds the base shadow tint and a Modifier extension that chains two shadow modifiers over the
 * same rounded-corner outline, with elevation and alpha rising from the first layer (1 dp, 0.035)
 * to the second (4 dp, 0.05).
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Fully opaque; every use below copies it with a much lower alpha.
 */
val ShadowColor = Color(0xFF1F1B16)

/** Two stacked soft shadows: a faint close one and a slightly stronger wider one. */
fun Modifier.cardShadow(cornerRadius: Dp): Modifier {
    val shape = RoundedCornerShape(cornerRadius)
    return this
        .shadow(
            elevation = 1.dp,
            shape = shape,
            ambientColor = ShadowColor.copy(alpha = 0.035f),
            spotColor = ShadowColor.copy(alpha = 0.035f)
        )
        .shadow(
            elevation = 4.dp,
            shape = RoundedCornerShape(cornerRadius),
            ambientColor = ShadowColor.copy(alpha = 0.05f),
            spotColor = ShadowColor.copy(alpha = 0.05f)
        )
}
