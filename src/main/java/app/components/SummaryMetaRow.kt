/*
 * Draws one row with the selected section's tag at the left and a model chip pushed to the right
 * edge by a weighted spacer.
 */
package app.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.llm.LlmProvider
import app.theme.AppTheme
import com.selrivel.deal.data.model.SummarySection

/** 总结页顶部的一行：当前分节与所用模型；点模型打开模型选择。 */
@Composable
fun SummaryMetaRow(sections: List<*>, index: Int, provider: LlmProvider, onModelClick: () -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 25.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An index outside the list, or an element that is not a SummarySection, leaves the title
        // empty instead of failing.
        val section = sections.getOrNull(index) as? SummarySection
        Text(section?.tag.orEmpty(), color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
        Spacer(modifier = Modifier.weight(1f))
        PickerChip("模型：${provider.displayName}", onModelClick)
    }
}
