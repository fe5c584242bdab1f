package app.selection

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.document.MembershipTier
import app.theme.AppTheme

/**
 * One selectable tier of the membership page's "升级套餐" list: its label, outlined in the primary colour when
 * selected, and [trailing] at the end.
 */
@Composable
fun SelectableOptionRow(option: MembershipTier, isSelected: Boolean, onClick: () -> Unit, trailing: @Composable () -> Unit = {}) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, if (isSelected) AppTheme.colors.primary else AppTheme.colors.divider, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(AppTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            option.label,
            modifier = Modifier.weight(1f),
            color = if (isSelected) AppTheme.colors.primary else AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
        )
        trailing()
    }
}
