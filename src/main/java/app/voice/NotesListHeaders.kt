/*
 * Builds the top of the voice-note list: an import-audio card, a record card and the "最近录音"
 * section title. Both cards are thin wrappers that hand a title, a subtitle, an accent colour and
 * a click action to the private HeaderCard, which lays them out as one clickable row with a tinted
 * round icon. RecordCard reads isRecording on each recomposition, so when that state changes the
 * card's wording changes with it and needs no other wiring.
 */
package app.voice

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FileUpload
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * 导入音频卡片：点按打开系统文件选择器，只列出音频文件；选中的文件由 launcher 的回调导入为新笔记。
 */
@Composable
fun ImportAudioCard(importLauncher: ActivityResultLauncher<String>) {
    // The launch input is a MIME pattern. The picked file goes to the callback the launcher was
    // registered with, not back to this card.
    HeaderCard(
        icon = Icons.Filled.FileUpload,
        title = "导入音频",
        subtitle = "从手机中选择录音文件，自动转写并生成摘要",
        accent = AppTheme.colors.accent,
        onClick = { importLauncher.launch("audio/*") },
    )
}

/**
 * 录音卡片：点按进入录音页；录音进行中时标题显示“录音中…”。
 */
@Composable
fun RecordCard(onRecord: () -> Unit, context: Context, isRecording: MutableState<Boolean>) {
    // Title and subtitle read the same state value, so they always switch together. The click
    // action is onRecord in both states.
    HeaderCard(
        icon = Icons.Filled.Mic,
        title = if (isRecording.value) "录音中…" else "开始录音",
        subtitle = if (isRecording.value) "点按回到录音页" else "录下客户沟通，转写后生成分析卡片",
        accent = AppTheme.colors.primary,
        onClick = onRecord,
    )
}

/**
 * 笔记列表上方的分节标题。
 */
@Composable
fun RecentRecordingsTitle(theme: MutableState<Boolean>) {
    Text(
        text = "最近录音",
        style = AppTheme.typography.small,
        color = AppTheme.colors.textSecondary,
        modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 16.dp, bottom = 8.dp),
    )
}

/** One clickable card of the list's top: a round icon, a title and one line of explanation. */
@Composable
private fun HeaderCard(
    icon: ImageVector,
    title: String,
    subtitle: String,
    accent: Color,
    onClick: () -> Unit,
) {
    // Modifier order matters here. The first padding comes before background, so it is a margin
    // outside the rounded surface. clickable comes after background, so the hit area and ripple
    // cover the card but not that margin. The last padding(16) sits inside the card, around the
    // content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .background(AppTheme.colors.surface, RoundedCornerShape(14.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 44dp circle filled with the accent at 12% alpha, so the icon drawn on it in the full
        // accent stands on a faint wash of the same colour.
        Box(
            modifier = Modifier.size(44.dp).background(accent.copy(alpha = 0.12f), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // The icon has no content description because the title text beside it already carries
            // the meaning for accessibility services.
            Icon(icon, contentDescription = null, tint = accent)
        }
        Spacer(Modifier.width(14.dp))
        // weight(1f) gives the text column all the width left after the 44dp icon and the 14dp
        // gap. A long subtitle therefore wraps inside the card instead of widening it.
        Column(modifier = Modifier.weight(1f)) {
            Text(title, style = AppTheme.typography.title, color = AppTheme.colors.textPrimary)
            Text(subtitle, style = AppTheme.typography.small, color = AppTheme.colors.textTertiary)
        }
    }
}
