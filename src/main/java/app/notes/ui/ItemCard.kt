/*
 * Draws one voice note as a tappable card whose last row depends on the note's resolved
 * transcription status. The card fades in again whenever it shows a note with a different id. The
 * status dot appears at full opacity at once while transcribing and fades out otherwise. Taps and
 * the retry button only forward to the callbacks passed in; the card changes no state of its own
 * beyond its animations.
 */
package app.notes.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.voice.fadeOut
import app.voice.fadeTo
import app.voice.hideAtOnce
import app.voice.jumpTo
import com.selrivel.deal.data.model.TranscriptionStatus
import com.selrivel.deal.data.model.VoiceNote

/** The red of a failed note's status and retry button. */
private val FailedColor = Color(0xFFE5484D)

/**
 * 语音笔记卡片：标题、时间与时长，以及转写状态（转写中 / 转写失败并可重试 / 已完成时显示摘要首行）。
 *
 * A tap runs [onOpen] and then [onItemClick] with the note; the retry button, shown only for a failed
 * note, runs [onRetry]. The card fades in when it first shows, and the status dot fades out once
 * transcription ends.
 */
@Composable
fun ItemCard(
    note: VoiceNote,
    onItemClick: (VoiceNote) -> Unit,
    onRetry: () -> Unit,
    onOpen: () -> Unit,
) {
    // The status is computed by resolveStatus. The when below draws one row for each status it
    // names, and any other status leaves no row.
    val status = note.resolveStatus()
    val transcribing = status == TranscriptionStatus.transcribing

    // Starts at 0 and is remembered across recompositions. The effect keyed on note.id hides it at
    // once and then fades it to 1, so a card reused for another note fades in again instead of
    // keeping its old opacity.
    val cardAlpha = remember { Animatable(0f) }
    LaunchedEffect(note.id) {
        hideAtOnce(cardAlpha)
        fadeTo(true, cardAlpha, 1f)
    }
    // The effect is keyed on the boolean, not on the status, so a change from failed to done does
    // not rerun it. When transcribing turns true the dot jumps to full opacity; when it turns
    // false the dot fades out.
    val dotAlpha = remember { Animatable(0f) }
    LaunchedEffect(transcribing) {
        if (transcribing) jumpTo(1f, dotAlpha) else fadeOut(dotAlpha)
    }

    // alpha comes before background, so the rounded surface fades together with the text. The
    // first padding lies outside the clickable area and the final 16 dp padding lies inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .alpha(cardAlpha.value)
            .background(AppTheme.colors.surface, RoundedCornerShape(14.dp))
            .clickable {
                // onOpen runs before onItemClick, both within the same tap.
                onOpen()
                onItemClick(note)
            }
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // A blank title falls back to one derived from the transcript, cut to a single line.
        Text(
            text = note.title.ifBlank { VoiceNote.deriveTitle(note.transcript) },
            style = AppTheme.typography.title,
            color = AppTheme.colors.textPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            text = "${note.formatCreatedAt()} · ${note.formatDuration()}",
            style = AppTheme.typography.small,
            color = AppTheme.colors.textTertiary,
        )
        when (status) {
            TranscriptionStatus.transcribing -> Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    Modifier.size(8.dp).alpha(dotAlpha.value).background(AppTheme.colors.accent, CircleShape)
                )
                Spacer(Modifier.width(6.dp))
                Text("转写中…", style = AppTheme.typography.small, color = AppTheme.colors.accent)
            }

            TranscriptionStatus.failed -> Row(verticalAlignment = Alignment.CenterVertically) {
                // A non-null message m is shown as 转写失败：m; a null message leaves only 转写失败. The
                // weight gives the text the row's leftover width, so the retry chip keeps its own
                // size.
                Text(
                    text = note.errorMessage?.let { "转写失败：$it" } ?: "转写失败",
                    style = AppTheme.typography.small,
                    color = FailedColor,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f),
                )
                Spacer(Modifier.width(8.dp))
                // Only this inner row is bound to onRetry. The nested clickable takes the tap, so
                // retrying does not also fire the card's open callbacks.
                Row(
                    modifier = Modifier
                        .background(FailedColor.copy(alpha = 0.1f), RoundedCornerShape(12.dp))
                        .clickable(onClick = onRetry)
                        .padding(horizontal = 10.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(Icons.Filled.Refresh, contentDescription = null, tint = FailedColor, modifier = Modifier.size(14.dp))
                    Spacer(Modifier.width(4.dp))
                    Text("重试", style = AppTheme.typography.small, color = FailedColor)
                }
            }

            // Shows a non-blank summary first, then the transcript, and shows 已完成 only when the
            // summary is null or blank and the transcript is blank.
            TranscriptionStatus.done -> Text(
                text = note.summary?.takeIf { it.isNotBlank() } ?: note.transcript.ifBlank { "已完成" },
                style = AppTheme.typography.body,
                color = AppTheme.colors.textSecondary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
