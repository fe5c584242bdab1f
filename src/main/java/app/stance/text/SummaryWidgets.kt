package app.stance.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.stance.ui.LabeledLine
import app.stance.ui.SummaryCardSurface
import app.stance.ui.ToneChip
import app.theme.AppTheme
import app.theme.LocalDimens
import com.selrivel.deal.data.model.ScriptItem
import com.selrivel.deal.data.model.SummaryCard
import com.selrivel.deal.data.model.TaskItem
import com.selrivel.deal.data.model.Tone

/**
 * Only a leading run of one to six '#' followed by whitespace makes a heading. "#tag" and "#######
 * x" fall through to the other branches.
 */
private val headingRegex = Regex("^#{1,6}\\s+")
/**
 * Leading indentation is allowed, so nested list items render flat with the same "• " prefix.
 */
private val bulletRegex = Regex("^\\s*[-*+]\\s+")
/**
 * Non-greedy, so "**a** and **b**" gives two bold runs instead of one run spanning " and ". An
 * unclosed "**" stays as literal text.
 */
private val boldRegex = Regex("\\*\\*(.+?)\\*\\*")

/**
 * Markdown 正文：标题行（#）加粗显示，列表项（- * +）前加圆点，**粗体** 按粗体显示，其余按段落显示。
 */
@Composable
fun SummaryWidgets(raw: String) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // Trimming and dropping blank lines means blank lines between paragraphs add no extra gap.
        // The only space between rows is the 6.dp arrangement.
        raw.trim().lines().filter { it.isNotBlank() }.forEach { line ->
            when {
                headingRegex.containsMatchIn(line) -> Text(
                    inlineMarkdown(line.replace(headingRegex, "")),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.title,
                )
                // A line such as "**bold** text" is not a bullet, because the second '*' is not
                // whitespace. It goes to the paragraph branch instead.
                bulletRegex.containsMatchIn(line) -> Text(
                    inlineMarkdown("• " + line.replace(bulletRegex, "")),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body,
                )
                else -> Text(inlineMarkdown(line.trim()), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
            }
        }
    }
}

/** 一行里的 **粗体**。 */
private fun inlineMarkdown(line: String): AnnotatedString = buildAnnotatedString {
    // last is the index just after the previous match. For "a **b** c", the match spans 2..6: "a "
    // is appended plain, then "b" bold, last becomes 7, and " c" is appended plain.
    var last = 0
    boldRegex.findAll(line).forEach { match ->
        append(line.substring(last, match.range.first))
        withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) { append(match.groupValues[1]) }
        last = match.range.last + 1
    }
    append(line.substring(last))
}

/** 推进卡：待办议程、话术与提醒。 */
@Composable
fun NextStepsView(card: SummaryCard.NextSteps) {
    // Each block appears only when its list is non-empty. A card with all three lists empty shows
    // only the bare surface.
    SummaryCardSurface(modifier = Modifier.padding(horizontal = LocalDimens.current.cardMargin)) {
        if (card.agenda.isNotEmpty()) {
            Text("下一步", color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
            card.agenda.forEach { AgendaRow(it) }
        }
        if (card.scripts.isNotEmpty()) {
            Text("话术", color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
            card.scripts.forEach { ScriptItemRow(it) }
        }
        if (card.reminders.isNotEmpty()) {
            Text("提醒", color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
            card.reminders.forEach {
                Text("• $it", color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
            }
        }
    }
}

@Composable
private fun AgendaRow(task: TaskItem) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Normal priority draws no chip, and the weighted title then takes the whole row.
            when (task.priority) {
                TaskItem.Priority.urgent -> ToneChip("紧急", Tone.danger)
                TaskItem.Priority.high -> ToneChip("重要", Tone.warning)
                TaskItem.Priority.normal -> Unit
            }
            Text(task.title, modifier = Modifier.weight(1f), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        }
        // LabeledLine emits nothing for a null or empty value, so a missing field leaves no empty
        // row.
        LabeledLine("时间", task.timing)
        LabeledLine("负责人", task.owner)
        LabeledLine("原因", task.reason)
    }
}

/** 一条话术：场景、原话与语气。 */
@Composable
fun ScriptItemRow(script: ScriptItem) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(script.scene, color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
            // A chip appears only for a tone that is non-null and non-empty.
            script.tone?.takeIf { it.isNotEmpty() }?.let { ToneChip(it, Tone.primary) }
        }
        Text("“${script.lines}”", color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
    }
}
