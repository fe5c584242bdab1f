/*
 * Produces the send-code button's label content, which shows the remaining cooldown in seconds in
 * a muted colour while it runs and a fixed black label otherwise.
 */
package app.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import auth.AuthState

fun SendCodeButtonLabel(
    mutedColor: Color,
    authState: MutableState<AuthState>
): @Composable RowScope.() -> Unit {
    return {
        // Example: cooldownSeconds 42 gives "42s"; zero or a negative value falls back to the
        // fixed label.
        val label = if (authState.value.cooldownSeconds > 0) {
            "${authState.value.cooldownSeconds}s"
        } else {
            "\u53d1\u9001\u9a8c\u8bc1\u7801"
        }
        // This uses the same threshold as the label, so the text and colour always switch
        // together.
        val textColor = if (authState.value.cooldownSeconds > 0) {
            mutedColor
        } else {
            Color.Black
        }
        Text(
            text = label,
            style = TextStyle(
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default
            )
        )
    }
}
