/*
 * Renders the summary card variants of SummaryCard, and a list of quotes, as Compose views, each
 * built on SummaryCardSurface, several with a fixed Chinese section title. Optional text fields
 * are checked for null or emptiness before a line is drawn, and multi-part bylines and details
 * drop their missing parts before being joined with " · ". Colours come from AppTheme, or from
 * toneColor where a card or item carries a tone. The private TaskLine draws each task entry, both
 * for the priority board and for callers of TaskRow.
 */
package app.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Bolt
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Lightbulb
import androidx.compose.material.icons.outlined.Verified
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.stance.situation.PercentBar
import app.stance.text.SummaryWidgets
import app.stance.ui.LabeledLine
import app.stance.ui.SummaryCardSurface
import app.stance.ui.ToneChip
import app.stance.ui.toneColor
import app.theme.AppTheme
import app.theme.LocalDimens
import com.selrivel.deal.data.model.EntityInfo
import com.selrivel.deal.data.model.QuoteItem
import com.selrivel.deal.data.model.SummaryCard
import com.selrivel.deal.data.model.TaskItem
import com.selrivel.deal.data.model.Tone

/** 信件卡：称呼、正文段落、结束语、署名与附言。 */
@Composable
fun LetterView(card: SummaryCard.Letter) {
    // The letter sets its own horizontal margin from LocalDimens' cardMargin; the callout, titled
    // list cards and markdown card pass no modifier and leave placement to the caller.
    SummaryCardSurface(modifier = Modifier.padding(horizontal = LocalDimens.current.cardMargin)) {
        if (card.greeting.isNotEmpty()) {
            Text(card.greeting, color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
        }
        // Every paragraph is drawn in order, empty strings included; only the greeting, signoff
        // and signature lines are skipped when empty.
        card.paragraphs.forEach {
            Text(it, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        }
        if (card.signoff.isNotEmpty()) {
            Text(card.signoff, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
        }
        // The signature fills the width so that TextAlign.End can push it to the right edge;
        // without fillMaxWidth the text would be only as wide as itself and the alignment would
        // have no visible effect.
        if (card.signature.isNotEmpty()) {
            Text(
                card.signature,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body.copy(textAlign = TextAlign.End),
            )
        }
        // A null or empty postscript skips the line; otherwise it is prefixed, so a postscript "X"
        // shows as "附：X".
        card.postscript?.takeIf { it.isNotEmpty() }?.let {
            Text("附：$it", color = AppTheme.colors.textTertiary, style = AppTheme.typography.caption)
        }
    }
}

/** 金句卡：每条原话及其说话人、场景、解读、铺垫与后续。 */
@Composable
fun QuoteView(items: List<QuoteItem>) {
    Column(
        modifier = Modifier.padding(horizontal = LocalDimens.current.cardMargin),
        verticalArrangement = Arrangement.spacedBy(LocalDimens.current.cardSpacing),
    ) {
        // Each quote gets its own surface, and the outer column spaces those surfaces by
        // cardSpacing.
        items.forEach { quote ->
            SummaryCardSurface {
                Text("“${quote.content}”", color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
                // Nulls are dropped first, then empty strings, and the rest joined: speaker "A"
                // with scene "B" gives "—— A · B", speaker "A" with scene null gives "—— A", and
                // if both are missing or empty the byline line is not drawn.
                val byline = listOfNotNull(quote.speaker, quote.scene).filter { it.isNotEmpty() }.joinToString(" · ")
                if (byline.isNotEmpty()) {
                    Text("—— $byline", color = AppTheme.colors.textTertiary, style = AppTheme.typography.caption)
                }
                LabeledLine("解读", quote.insight)
                LabeledLine("铺垫", quote.priming)
                LabeledLine("后续", quote.aftermath)
            }
        }
    }
}

/** 提示卡：按语气着色的强调条、图标（按图标键）、标题与正文。 */
@Composable
fun CalloutCard(card: SummaryCard.Callout) {
    SummaryCardSurface {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // The accent bar has a fixed 3x32dp size rather than following the text's height; the
            // same tone colour is reused for the icon and the title.
            Box(
                modifier = Modifier
                    .width(3.dp)
                    .height(32.dp)
                    .clip(RoundedCornerShape(1.5.dp))
                    .background(toneColor(card.tone)),
            )
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Null and empty keys mean no icon; each listed key maps to an outlined icon,
                    // and any other non-empty key, such as "star", falls back to Info.
                    val icon: ImageVector? = when (card.icon) {
                        null, "" -> null
                        "bolt", "bolt.fill" -> Icons.Outlined.Bolt
                        "checkmark", "checkmark.seal" -> Icons.Outlined.Verified
                        "heart" -> Icons.Outlined.FavoriteBorder
                        "lightbulb" -> Icons.Outlined.Lightbulb
                        "exclamationmark.triangle", "exclamationmark.octagon" -> Icons.Outlined.WarningAmber
                        else -> Icons.Outlined.Info
                    }
                    if (icon != null) {
                        Icon(icon, contentDescription = null, tint = toneColor(card.tone))
                    }
                    // With no icon and an empty title this row is drawn empty, leaving only the
                    // body below it.
                    if (card.title.isNotEmpty()) {
                        Text(card.title, color = toneColor(card.tone), style = AppTheme.typography.title)
                    }
                }
                if (card.body.isNotEmpty()) {
                    Text(card.body, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
                }
            }
        }
    }
}

/** 要点卡：逐条列出的要点。 */
@Composable
fun BulletHighlightsCard(card: SummaryCard.BulletHighlights) {
    // Each item gets a bullet prefix; an empty list leaves the card with just its title.
    SummaryCardSurface(title = "要点") {
        card.items.forEach {
            Text("• ${it.text}", color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        }
    }
}

/** 阶段表：阶段、议题、时间锚点与状态。 */
@Composable
fun StageTableCard(card: SummaryCard.StageTable) {
    SummaryCardSurface(title = "阶段") {
        // The topic's weight(1f) takes the remaining width, pushing the optional marker and the
        // status chip to the row's end; the chip's tone comes from row.statusTone().
        card.rows.forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(row.stage, color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
                Text(row.topic, modifier = Modifier.weight(1f), color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
                row.marker?.takeIf { it.isNotEmpty() }?.let {
                    Text(it, color = AppTheme.colors.textTertiary, style = AppTheme.typography.caption)
                }
                ToneChip(row.status, row.statusTone())
            }
        }
    }
}

/** 指标卡：每项指标的数值（0-100）、进度条与备注。 */
@Composable
fun MetricGaugeCard(card: SummaryCard.MetricGauge) {
    SummaryCardSurface(title = "指标") {
        card.gauge.forEach { metric ->
            val value = metric.value.coerceIn(0, 100)
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(metric.label, modifier = Modifier.weight(1f), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
                    Text("${metric.value}", color = AppTheme.colors.textSecondary, style = AppTheme.typography.title)
                }
                PercentBar(value, AppTheme.colors.primary)
                metric.note?.takeIf { it.isNotEmpty() }?.let {
                    Text(it, color = AppTheme.colors.textTertiary, style = AppTheme.typography.caption)
                }
            }
        }
    }
}

/** 标签云：按语气着色的标签。 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagCloudCard(card: SummaryCard.TagCloud) {
    SummaryCardSurface(title = "标签") {
        // FlowRow wraps chips onto a new line when the width runs out, with 6dp gaps both across
        // and between lines.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            card.tags.forEach { ToneChip(it.text, it.tone) }
        }
    }
}

/** 问答卡：每组问题与回答。 */
@Composable
fun QaPairCard(card: SummaryCard.QaPair) {
    SummaryCardSurface(title = "问答") {
        card.items.forEach { qa ->
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Question and answer are shown with fixed prefixes and no emptiness check, so an
                // empty answer still draws its "答：" line.
                Text("问：${qa.question}", color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
                Text("答：${qa.answer}", color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
            }
        }
    }
}

/** 待核实清单：高优先级与常规两组；两组都空时给出提示。 */
@Composable
fun PriorityBoardCard(card: SummaryCard.PriorityBoard) {
    SummaryCardSurface(title = "待核实清单") {
        // Each group appears only when non-empty, high first with a danger-toned header, normal
        // second with a primary-toned one; each header carries its group's size, so 3 high and 0
        // normal items give "高优先级 3", three task lines, and no normal header.
        if (card.high.isNotEmpty()) {
            Text("高优先级 ${card.high.size}", color = toneColor(Tone.danger), style = AppTheme.typography.caption)
            card.high.forEach { TaskLine(it) }
        }
        if (card.normal.isNotEmpty()) {
            Text("常规 ${card.normal.size}", color = toneColor(Tone.primary), style = AppTheme.typography.caption)
            card.normal.forEach { TaskLine(it) }
        }
        // The placeholder text appears only when both groups are empty, never alongside a group.
        if (card.high.isEmpty() && card.normal.isEmpty()) {
            Text("当前未发现需要核实的事项", color = AppTheme.colors.textTertiary, style = AppTheme.typography.body)
        }
    }
}

/** 一条事项：[TaskLine]，供报告条目单独绘制。 */
@Composable
fun TaskRow(task: TaskItem) = TaskLine(task)

/**
 * Draws one task: its title with a bullet, and below it a caption of whichever of timing, owner
 * and reason are present.
 */
@Composable
private fun TaskLine(task: TaskItem) {
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text("• ${task.title}", color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        // Missing parts are skipped before joining: timing "T", owner null and reason "" give just
        // "T"; when all three are missing the caption line is not drawn.
        val detail = listOfNotNull(task.timing, task.owner, task.reason).filter { it.isNotEmpty() }.joinToString(" · ")
        if (detail.isNotEmpty()) {
            Text(detail, color = AppTheme.colors.textTertiary, style = AppTheme.typography.caption)
        }
    }
}

/** 实体卡：每个相关机构或人物的概况。 */
@Composable
fun EntityCardCard(card: SummaryCard.EntityCard) {
    SummaryCardSurface(title = "相关方") {
        card.entities.forEach { EntityRow(it) }
    }
}

/** 一个实体：名称、行业、最新动态、概况、影响与来源。 */
@Composable
fun EntityRow(entity: EntityInfo) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(entity.name, color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
        LabeledLine("行业", entity.industry)
        LabeledLine("最新动态", entity.latest)
        LabeledLine("概况", entity.profile)
        LabeledLine("影响", entity.impact)
        // A null or empty source list skips the line; otherwise sources are joined with "、", so
        // ["A", "B"] shows "来源：A、B".
        entity.sources?.takeIf { it.isNotEmpty() }?.let {
            Text("来源：" + it.joinToString("、"), color = AppTheme.colors.textTertiary, style = AppTheme.typography.caption)
        }
    }
}

/** 正文卡：Markdown 文本。 */
@Composable
fun MarkdownCardCard(card: SummaryCard.Markdown) {
    SummaryCardSurface {
        // The card adds no title or styling of its own; SummaryWidgets renders the Markdown text.
        SummaryWidgets(card.text)
    }
}
