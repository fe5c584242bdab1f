package app.stance.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.selrivel.deal.data.model.Tone

/**
 * Shared pieces of the summary card views: the white card every card type sits on, its title line,
 * a tone-coloured chip and a "标签：内容" line.
 */
@Composable
fun SummaryCardSurface(
    title: String? = null,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Clip comes before background so the white fill follows the rounded corners. Padding comes
    // last so the content is inset inside the border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(Color.White)
            .border(0.5.dp, AppTheme.colors.divider, RoundedCornerShape(14.dp))
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // A null or empty title adds no row, so the content starts right at the top padding.
        if (!title.isNullOrEmpty()) {
            Text(title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
        }
        content()
    }
}

/** The colour a card, tag or stage of [tone] is drawn in. */
fun toneColor(tone: Tone?): Color = when (tone) {
    Tone.positive -> Color(0xFF2E6B4A)
    Tone.warning -> Color(0xFFB27A1F)
    Tone.danger -> Color(0xFFA8453B)
    Tone.opportunity -> Color(0xFF26667A)
    // Anything without a tone is drawn in the primary colour.
    Tone.primary, null -> Color(0xFF55504A)
}

/** A short text on a light fill of its tone's colour. */
@Composable
fun ToneChip(text: String, tone: Tone?) {
    // The text and its fill use the same colour. The fill is that colour at 10% alpha, so the text
    // stays readable on it.
    val color = toneColor(tone)
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(color.copy(alpha = 0.1f))
            .padding(horizontal = 8.dp, vertical = 3.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = color, style = AppTheme.typography.caption)
    }
}

/** "label：text" with the label in the secondary colour; nothing when [text] is empty. */
@Composable
fun LabeledLine(label: String, text: String?) {
    // Returning before emitting anything means the parent's spacing is not applied for this line.
    if (text.isNullOrEmpty()) return
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("$label：", color = AppTheme.colors.textTertiary, style = AppTheme.typography.body)
        Text(text, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
    }
}
