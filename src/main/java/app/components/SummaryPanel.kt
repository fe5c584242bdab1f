/*
 * Builds the AI summary panel from three stacked parts: a scrollable tab row with a settings
 * button, a toolbar with stance and model pickers and a regenerate button, and the selected
 * section's content. The caller owns all state. The panel reads the section contents and the
 * generating set and reports choices through callbacks. Each picker keeps only its own open flag.
 * SectionContent shows the section and also requests generation when a selected section has
 * nothing yet.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.llm.LlmProvider
import app.stance.ui.renderRawSummary
import app.theme.AppTheme
import com.selrivel.deal.data.model.SummarySection
import com.selrivel.deal.data.model.VoiceNote

/**
 * The non-greedy match keeps tags apart: 【甲】说【乙】 yields 甲 and 乙, not one match spanning both.
 */
private val speakerTagRegex = Regex("【(.+?)】")

/**
 * AI 总结面板：分节标签、分析立场与模型的选择、重新生成、总结配置入口，以及当前分节的卡片。
 *
 * [sectionContents] holds the generated content of each section (by tag) for the current model and
 * stance; [generating] the tags being generated. Selecting a section that has no content yet and is
 * not being generated asks [onGenerate] for it (the note's transcript must not be blank).
 */
@Composable
fun SummaryPanel(
    note: VoiceNote,
    sections: List<SummarySection>,
    sectionContents: Map<String, String>,
    generating: Set<String>,
    currentTab: Int,
    onTabChange: (Int) -> Unit,
    currentStance: String?,
    onStanceChange: (String?) -> Unit,
    currentModel: LlmProvider,
    onModelChange: (LlmProvider) -> Unit,
    onGenerate: (String) -> Unit,
    onOpenConfig: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 25.dp, end = 12.dp, top = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Takes the width left beside the settings button and scrolls horizontally when the
            // tags do not fit.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(18.dp),
            ) {
                sections.forEachIndexed { index, section ->
                    val selected = index == currentTab
                    Text(
                        text = section.tag,
                        modifier = Modifier.clickable { if (!selected) onTabChange(index) },
                        color = if (selected) AppTheme.colors.textPrimary else AppTheme.colors.textTertiary,
                        style = AppTheme.typography.title,
                    )
                }
            }
            IconButton(onClick = onOpenConfig) {
                Icon(Icons.Filled.Settings, contentDescription = "AI总结配置")
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 25.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StancePicker(stanceOptions(note), currentStance, onStanceChange)
            ModelPicker(currentModel, onModelChange)
            Spacer(modifier = Modifier.weight(1f))
            // The regenerate button appears only when currentTab points at a section. It is
            // disabled while that tag is generating, so this button cannot request the same tag
            // twice.
            val section = sections.getOrNull(currentTab)
            if (section != null) {
                IconButton(onClick = { onGenerate(section.tag) }, enabled = section.tag !in generating) {
                    Icon(Icons.Filled.Refresh, contentDescription = "重新生成")
                }
            }
        }
        SectionContent(note, sections, currentTab, sectionContents, generating, onGenerate)
    }
}

/**
 * The selected section: its cards, "生成中…" while it is generated, or a button to generate it. On
 * selection a section that has no content and is not being generated is asked for.
 */
@Composable
fun SectionContent(
    note: VoiceNote,
    sections: List<SummarySection>,
    index: Int,
    sectionContents: Map<String, String>,
    generating: Set<String>,
    onGenerate: (String) -> Unit,
) {
    val section = sections.getOrNull(index)
    // Keyed on index and tag, so the check runs again when the selection moves or the section at
    // that index changes, but not when contents or generating change. With a blank transcript
    // nothing is requested automatically; the manual 生成 button below still calls onGenerate.
    LaunchedEffect(index, section?.tag) {
        if (section != null && sectionContents[section.tag] == null && section.tag !in generating &&
            note.transcript.isNotBlank()
        ) {
            onGenerate(section.tag)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 12.dp),
    ) {
        // The order of cases matters: generating is checked before existing content, so a section
        // being regenerated shows the progress hint instead of its old text.
        val raw = section?.let { sectionContents[it.tag] }
        when {
            // A null section means the list is empty or the index is out of range.
            section == null -> Hint("没有启用的总结类型，请在配置中开启")
            section.tag in generating -> Hint("正在生成「${section.tag}」…")
            raw != null -> Column {
                renderRawSummary(raw, section)
                Spacer(modifier = Modifier.height(40.dp))
            }
            else -> Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Hint("「${section.tag}」还没有内容")
                TextButton(onClick = { onGenerate(section.tag) }) { Text("生成") }
            }
        }
    }
}

/**
 * Tertiary full-width body text, used for the empty, in-progress and no-content states.
 */
@Composable
private fun Hint(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 25.dp, vertical = 24.dp),
        color = AppTheme.colors.textTertiary,
        style = AppTheme.typography.body,
    )
}

/** 可选的分析立场：笔记里出现的说话人（分段的说话人，没有分段时为原文中的【发言人】标记）。 */
private fun stanceOptions(note: VoiceNote): List<String> {
    // Segment speakers take precedence; the 【】 tags are read from the transcript only when the
    // note has no segments. For example, with no segments, 【张三】你好【李四】好【张三】 gives 张三, 李四: blank
    // names are dropped and repeats kept once in first-seen order. A non-empty segment list is
    // used even if every speaker is blank, which leaves no options.
    val fromSegments = note.segments.orEmpty().map { it.speaker }
    val speakers = fromSegments.ifEmpty { speakerTagRegex.findAll(note.transcript).map { it.groupValues[1] }.toList() }
    return speakers.filter { it.isNotBlank() }.distinct()
}

@Composable
private fun StancePicker(options: List<String>, current: String?, onChange: (String?) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    Box {
        // A null stance is shown as the global view, and picking that entry passes null to
        // onChange.
        PickerChip(if (current == null) "立场：全局视角" else "立场：$current") { expanded = true }
        // Dismissing the menu only closes it; onChange is not called.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            Text(
                "选择分析立场",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title,
            )
            // The neutral entry comes first and is always present, even when the note offers no
            // speakers.
            DropdownMenuItem(
                text = { Text("全局视角（中立）") },
                onClick = {
                    expanded = false
                    onChange(null)
                },
            )
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option) },
                    onClick = {
                        expanded = false
                        onChange(option)
                    },
                )
            }
        }
    }
}

@Composable
private fun ModelPicker(current: LlmProvider, onChange: (LlmProvider) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    Box {
        // The chip and the entries show the provider's key, whereas SummaryMetaRow shows
        // displayName.
        PickerChip("模型：${current.key}") { expanded = true }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Lists every LlmProvider value in declaration order, including the current one.
            LlmProvider.values().forEach { provider ->
                DropdownMenuItem(
                    text = { Text(provider.key) },
                    onClick = {
                        expanded = false
                        onChange(provider)
                    },
                )
            }
        }
    }
}

/** A picker's chip (stance, model): white, rounded; a tap opens the picker. */
@Composable
internal fun PickerChip(text: String, onClick: () -> Unit) {
    // clip comes before background and clickable, so the white fill and the ripple both follow the
    // 8 dp corners. padding comes last, which puts its space inside the touch area.
    Text(
        text = text,
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.caption,
    )
}
