package app.stance.intel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Language
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.stance.ui.ToneChip
import app.theme.AppTheme
import app.theme.LocalDimens

/** 情报区的标题：联网图标与“情报”。 */
@Composable
fun IntelHeader(modifier: Modifier) {
    Row(
        modifier = modifier.padding(horizontal = LocalDimens.current.cardMargin),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Outlined.Language, contentDescription = null, tint = AppTheme.colors.textSecondary)
        Text("情报", color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
    }
}

/** 情报区的页脚：情报来自联网搜索。 */
@Composable
fun IntelFooter(modifier: Modifier) {
    Text(
        "来源：联网搜索",
        modifier = modifier.padding(horizontal = LocalDimens.current.cardMargin),
        color = AppTheme.colors.textTertiary,
        style = AppTheme.typography.caption,
    )
}

/** 情报条数。 */
@Composable
fun IntelChip(count: Int) {
    ToneChip("$count 条情报", null)
}
