/*
 * Shows a centred column when the note list has no recordings. It holds a 48 dp tinted icon, a
 * title and a hint pointing at the record and import actions above.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * 笔记列表的空状态：还没有任何录音时，提示从上方录音或导入。
 */
@Composable
fun NotesEmptyState() {
    // The 48 dp vertical padding separates the empty state from whatever sits above and below it,
    // and the 8 dp spacing separates its three children.
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Icon(
            Icons.Filled.GraphicEq,
            contentDescription = null,
            tint = AppTheme.colors.textTertiary,
            modifier = Modifier.size(48.dp),
        )
        Text("还没有录音", style = AppTheme.typography.title, color = AppTheme.colors.textSecondary)
        Text("点击上方“开始录音”或“导入音频”创建第一条笔记", style = AppTheme.typography.small, color = AppTheme.colors.textTertiary)
    }
}
