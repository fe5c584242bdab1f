package app.stance.intel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.stance.ui.LabeledLine
import app.stance.ui.SummaryCardSurface
import app.stance.ui.ToneChip
import app.theme.AppTheme
import app.theme.LocalDimens
import com.selrivel.deal.data.model.IntelEntry
import com.selrivel.deal.data.model.PersonaPayload
import com.selrivel.deal.data.model.SummaryCard

/** 人物卡：每个说话人一张画像。 */
@Composable
fun PersonaIntelView(personas: List<PersonaPayload>) {
    Column(
        modifier = Modifier.padding(horizontal = LocalDimens.current.cardMargin),
        verticalArrangement = Arrangement.spacedBy(LocalDimens.current.cardSpacing),
    ) {
        personas.forEach { PersonaItem(it) }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun PersonaItem(persona: PersonaPayload) {
    SummaryCardSurface {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(persona.name, color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
            persona.role?.takeIf { it.isNotEmpty() }?.let {
                Text(it, color = AppTheme.colors.textTertiary, style = AppTheme.typography.caption)
            }
        }
        Text(persona.oneLine, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
        if (persona.tags.isNotEmpty()) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                persona.tags.forEach { ToneChip(it.text, it.tone) }
            }
        }
        LabeledLine("立场", persona.stance)
        LabeledLine("心理", persona.psychology)
        LabeledLine("教练建议", persona.coachingAdvice)
        persona.signalText?.takeIf { it.isNotEmpty() }?.let { ToneChip(it, persona.signalTone) }
    }
}

/** 情报卡：每家相关机构的行业、定位、最新动态、概况、对本单的影响与来源。 */
@Composable
fun IntelContactView(card: SummaryCard.Intel) {
    Column(
        modifier = Modifier.padding(horizontal = LocalDimens.current.cardMargin),
        verticalArrangement = Arrangement.spacedBy(LocalDimens.current.cardSpacing),
    ) {
        if (card.entries.isEmpty()) {
            SummaryCardSurface {
                Text("暂无可用情报", color = AppTheme.colors.textTertiary, style = AppTheme.typography.body)
            }
        }
        card.entries.forEach { IntelEntryRow(it) }
    }
}

@Composable
fun IntelEntryRow(entry: IntelEntry) {
    SummaryCardSurface(title = entry.name) {
        LabeledLine("行业", entry.industry)
        LabeledLine("定位", entry.positioning)
        LabeledLine("最新动态", entry.latest)
        LabeledLine("概况", entry.profile)
        entry.implications.forEach {
            Text("• $it", color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        }
        entry.sources?.takeIf { it.isNotEmpty() }?.let {
            Text("来源：" + it.joinToString("、"), color = AppTheme.colors.textTertiary, style = AppTheme.typography.caption)
        }
    }
}
