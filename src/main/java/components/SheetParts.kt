/*
 * Bottom-sheet pieces drawn with the app theme: a full-width action button, a selectable row with
 * an icon, a label and a check mark, and the icon for the model row. Neither composable holds
 * state. The caller decides the selection through the selected flag and handles taps through the
 * plain click lambda.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** 模型行的图标。 */
val modelIcon: ImageVector get() = Icons.Outlined.AutoAwesome

/** 底部的整宽按钮：深色底、白色粗体字。 */
@Composable
fun ActionButton(label: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Padding comes before background and clickable, so both the rounded dark fill and the tap
    // area are inset by the horizontal spacing and do not reach the screen edges.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.spacing.horizontal)
            .height(50.dp)
            .background(AppTheme.colors.primary, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, color = Color.White, style = AppTheme.typography.body.copy(fontWeight = FontWeight.Bold))
    }
}

/** 可选的一行：图标、名称，选中时右边打勾。 */
@Composable
fun SelectableRow(icon: ImageVector, label: String, selected: Boolean, onClick: () -> Unit) {
    // Clickable is applied before the padding, so the whole row, including its padded margin,
    // reacts to a tap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = AppTheme.spacing.horizontal, vertical = AppTheme.spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, tint = AppTheme.colors.textSecondary)
        // Weight 1 lets the label take the remaining width, which pushes the optional check icon
        // to the right edge.
        Text(label, modifier = Modifier.weight(1f), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        if (selected) {
            Icon(Icons.Filled.CheckCircle, contentDescription = null, tint = AppTheme.colors.primary)
        }
    }
}
