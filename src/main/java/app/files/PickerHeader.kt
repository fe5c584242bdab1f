/*
 * Composable drawn at the top of the picker list. It shows a full-width clickable row with an add
 * icon, a title and a hint about supported formats, and calls onPickFiles when tapped. When
 * showLoading is true, a second row with a small spinner and a reading message appears below it;
 * when false, nothing else is drawn. PickerListContent places it as the first list item.
 */
package app.files

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 列表顶部的“选择文件”入口；读取中时在其下显示进度行 */
@Composable
fun PickerHeader(onPickFiles: () -> Unit, showLoading: Boolean) {
    // clickable comes before padding in the modifier chain, so taps anywhere in the padded area,
    // not only on the icon and text, trigger onPickFiles.
    Row(
        modifier = Modifier.fillMaxWidth()
            .clickable(onClick = onPickFiles)
            .padding(horizontal = 20.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            Icons.Filled.AddCircle,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = ArchiveUi.colorAccentBlue,
        )
        Column {
            Text(
                "选择文件",
                style = TextStyle(color = ArchiveUi.colorAccentBlue, fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
            )
            Text(
                "支持 PDF、图片、TXT、CSV 等格式",
                style = TextStyle(color = ArchiveUi.colorMutedText, fontSize = 13.sp),
            )
        }
    }
    // The loading row is outside the clickable row, so tapping the progress line does not start
    // another file pick.
    if (showLoading) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CircularProgressIndicator(modifier = Modifier.size(14.dp), strokeWidth = 1.5.dp)
            Text(
                "正在读取文件...",
                style = TextStyle(color = ArchiveUi.colorMutedText, fontSize = 14.sp),
            )
        }
    }
}
