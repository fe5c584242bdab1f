/*
 * Shows the note list's heading in the theme's headline style, inset 20 dp at the start, end and
 * top, with no bottom padding.
 */
package ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * 首页笔记列表的标题，位于导入与录音两张卡片之下。
 */
@Composable
fun NotesHeader() {
    Text(
        text = "我的录音",
        style = AppTheme.typography.headline,
        color = AppTheme.colors.textPrimary,
        modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 20.dp),
    )
}
