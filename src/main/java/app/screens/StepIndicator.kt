package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** 三步指示：已到达的步骤高亮，点一步跳到该步；不是最后一步时有“下一步”。 */
@Composable
fun StepIndicator(current: Int, isLast: Boolean, onChange: (Int) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.horizontal),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (step in 0..2) {
            Box(
                modifier = Modifier
                    .width(24.dp)
                    .height(4.dp)
                    .background(
                        if (step <= current) AppTheme.colors.primary else AppTheme.colors.divider,
                        RoundedCornerShape(2.dp),
                    )
                    .clickable { onChange(step) },
            )
        }
        if (!isLast) {
            Box(modifier = Modifier.weight(1f))
            TextButton(onClick = { onChange(current + 1) }) {
                Text("下一步", color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
            }
        }
    }
}
