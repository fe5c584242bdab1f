/*
 * Renders the detail page of one voice note: a two-tab header switches between the transcript
 * (player bar plus speaker segments) and the AI summary (per-section text chosen by model and
 * stance), with a settings page for the summary sections. NoteDetailScreen reads the note list
 * from NoteSummaryViewModel and picks the note to show. It keeps the tab index and the dialog
 * flags as local state and hands the note and view model down to each tab. Playback position,
 * speaker renaming, export progress and section settings all come from view model flows, so user
 * actions go to view model methods and the UI updates from the next flow emission. When no note is
 * found, only a placeholder is drawn.
 */
package app.summary

import android.widget.Toast
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.archive.ui.NoteArchiveAction
import app.components.SummaryPanel
import app.theme.AppTheme
import com.selrivel.deal.data.model.SummarySection
import com.selrivel.deal.data.model.VoiceNote
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Group 1 is the shortest text between a pair of 【 】 brackets and becomes the speaker name. For
 * example, "【张三】你好" gives "张三", and replacing the match leaves "你好".
 */
private val speakerTagRegex = Regex("【(.+?)】")

/**
 * Builds the summary tab from view model flows. It keeps only the enabled sections, clamps the
 * selected sub-tab, and looks up each section's saved text for the current model and stance before
 * passing everything to SummaryPanel.
 */
@Composable
fun SummaryContent(
    note: VoiceNote,
    viewModel: NoteSummaryViewModel,
    onOpenConfig: () -> Unit,
) {
    val allSections by viewModel.sectionsState.collectAsState()
    // Keyed on the collected list, so the filter runs again only when the view model emits a new
    // section list.
    val sections = remember(allSections) { allSections.filter { it.isEnabled } }
    val currentStance by viewModel.stanceState.collectAsState()
    val currentModel by viewModel.settings.provider.collectAsState()
    // This is an index into the enabled sections, so it can fall out of range when sections are
    // disabled. With 2 enabled sections, a raw value of 3 becomes 1. With no sections, the range
    // is 0..0 and the index is 0.
    val currentTabRaw by viewModel.sectionIndexState.collectAsState()
    val generating by viewModel.generatingState.collectAsState()
    // 防止 currentTab 超出当前板块范围
    val currentTab = currentTabRaw.coerceIn(0, maxOf(sections.size - 1, 0))

    // 两级存储：Map<model, Map<sectionName, content>>，按当前模型取内容
    val sectionNames = sections.map { it.tag }

    // Recomputed whenever the note, model, stance or enabled sections change. For each section
    // name, it tries three lookups in order: the stance-suffixed key in this model's map, then the
    // plain name in this model's map, then the legacy sectionContents map, but only when no stance
    // is selected. Example: with stance null and no entry for the model, saved["要点"] is used. With
    // any stance set and no model entry, that section has no content.
    val sectionContents = remember(note, currentModel, currentStance, sections) {
        val map = mutableMapOf<String, String>()
        // Reads the provider's current value directly. Because currentModel is one of the remember
        // keys, this block runs again whenever the model changes.
        val modelKey = viewModel.settings.provider.value.id
        // Both a null outer map and a missing model id give an empty map, so the lookups below
        // fall through without errors.
        val modelContents = note.sectionContentsByModel?.get(modelKey) ?: emptyMap()
        val saved = note.sectionContents ?: emptyMap()
        sectionNames.forEach { name ->
            val v = modelContents[NoteSummaryViewModel.appendStance(name, currentStance)]
                ?: modelContents[name]
                ?: if (currentStance == null) saved[name] else null
            // Null and empty strings are left out, so SummaryPanel sees such a section as having
            // no content rather than blank content.
            if (!v.isNullOrEmpty()) map[name] = v
        }
        map
    }

    // Arguments are positional and must follow SummaryPanel's parameter order. The callbacks are
    // view model method references, so tab, stance, model and generation requests go straight to
    // the view model.
    SummaryPanel(
        note,
        sections,
        sectionContents,
        generating,
        currentTab,
        viewModel::changeSubTab,
        currentStance,
        viewModel::changeStance,
        currentModel,
        viewModel::changeModel,
        viewModel::generateSection,
        onOpenConfig,
    )
}

/**
 * Entry composable for one note. It resolves the note, draws the header and the active tab, and
 * owns the flags for the delete, export, archive and config overlays. The speaker-rename dialog is
 * driven by view model state instead of a local flag.
 */
@Composable
fun NoteDetailScreen(onClose: () -> Unit) {
    val viewModel: NoteSummaryViewModel = hiltViewModel()
    val notes by viewModel.notesState.collectAsState()
    // Runs again on every notes emission. After a delete or any list change that drops this note,
    // the screen switches to the placeholder branch below.
    val note = viewModel.findNote(notes)
    // The early return keeps every use of note below non-null. It also means none of the local
    // state below exists while the note is missing.
    if (note == null) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
                .statusBarsPadding()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "笔记不存在",
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body,
            )
        }
        return
    }

    // 0 shows the transcript and 1 shows the summary. This is separate from the view model's
    // section index, which selects a summary sub-tab.
    var currentTab by remember { mutableIntStateOf(0) }
    var showDeleteDialog by remember { mutableStateOf(false) }
    var showExportDialog by remember { mutableStateOf(false) }
    var showConfig by remember { mutableStateOf(false) }
    var showArchiveDialog by remember { mutableStateOf(false) }
    val renamingSpeaker by viewModel.renamingSpeakerState.collectAsState()
    // True while an export is running. The header's export action and the export dialog button
    // both check it before starting another export.
    val exportState = viewModel.exportState.collectAsState()
    val context = LocalContext.current
    // Animates from 0 to 1 over 250 ms when the summary tab is selected, and back to 0 when it is
    // left.
    val tabBgProgress by animateFloatAsState(
        targetValue = if (currentTab == 1) 1f else 0f,
        animationSpec = tween(250),
        label = "tab-bg",
    )
    // 背景色按切换进度在白色与总结页背景色之间线性过渡
    val startColor = Color.White
    // Each channel is interpolated as start + (end - start) × progress. For example, red going
    // from 1.0 to 0.9 at progress 0.4 gives 0.96.
    val endColor = AppTheme.colors.summaryBackground
    val tabBackground = Color(
        red = startColor.red + (endColor.red - startColor.red) * tabBgProgress,
        green = startColor.green + (endColor.green - startColor.green) * tabBgProgress,
        blue = startColor.blue + (endColor.blue - startColor.blue) * tabBgProgress,
        alpha = startColor.alpha + (endColor.alpha - startColor.alpha) * tabBgProgress,
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(tabBackground)
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        // 头部
        TopBar(
            currentTab = currentTab,
            onTabChange = { currentTab = it },
            onBack = onClose,
            note = note,
            onDelete = { showDeleteDialog = true },
            onArchive = { showArchiveDialog = true },
            onExport = {
                if (exportState.value) {
                    // When an export is already running, only a toast is shown and the export
                    // dialog stays closed.
                    Toast.makeText(context, "正在导出，请稍候", Toast.LENGTH_SHORT).show()
                } else {
                    showExportDialog = true
                }
            },
        )

        // 内容
        Box(modifier = Modifier.fillMaxSize()) {
            // Any value other than 0 shows the summary, so only 0 and 1 are expected here.
            if (currentTab == 0) {
                // 原文tab
                TranscriptTab(note, viewModel)
            } else {
                // AI总结tab
                SummaryContent(note, viewModel, onOpenConfig = { showConfig = true })
            }
        }
    }

    // Confirming closes the dialog, asks the view model to delete the current note, and then
    // leaves the screen through onClose.
    if (showDeleteDialog) {
        AlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showDeleteDialog = false
                    viewModel.deleteCurrentNote()
                    onClose()
                }) { Text("删除") }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteDialog = false }) { Text("取消") }
            },
            title = { Text("删除笔记") },
            text = { Text("确定删除这条笔记吗？") },
            containerColor = AppTheme.colors.background,
        )
    }

    // Shown whenever the view model holds a speaker name. The confirm lambda reads that name again
    // when clicked and passes it as the old name together with the edited text.
    if (renamingSpeaker != null) {
        RenameSpeakerDialog(
            name = renamingSpeaker!!,
            onDismiss = { viewModel.cancelRenameSpeaker() },
            onConfirm = { viewModel.renameSpeaker(renamingSpeaker!!, it) },
        )
    }

    // The dialog offers a single action. It disables that action while an export is running and
    // closes itself before calling exportNote with this note.
    if (showExportDialog) {
        AlertDialog(
            onDismissRequest = { showExportDialog = false },
            confirmButton = {},
            dismissButton = {
                TextButton(onClick = { showExportDialog = false }) { Text("取消") }
            },
            title = { Text("导出") },
            text = {
                TextButton(
                    onClick = {
                        showExportDialog = false
                        viewModel.exportNote(context, note)
                    },
                    enabled = !exportState.value,
                ) { Text("导出为文本文件") }
            },
            containerColor = AppTheme.colors.background,
        )
    }

    // The folder flow is collected only while this dialog is composed. Each folder button closes
    // the dialog, then builds a NoteArchiveAction for this note and folder and invokes it
    // immediately.
    if (showArchiveDialog) {
        val folders by viewModel.archiveStore.folders.collectAsState()
        AlertDialog(
            onDismissRequest = { showArchiveDialog = false },
            confirmButton = {},
            dismissButton = {
                TextButton(onClick = { showArchiveDialog = false }) { Text("取消") }
            },
            title = { Text("选择归档文件夹") },
            text = {
                Column {
                    folders.forEach { folder ->
                        TextButton(onClick = {
                            showArchiveDialog = false
                            NoteArchiveAction(viewModel, note, folder, context, mutableStateOf(true))()
                        }) { Text(folder.title) }
                    }
                }
            },
            containerColor = AppTheme.colors.background,
        )
    }

    // Composed after the main column while the flag is set. Its close callback only clears the
    // flag.
    if (showConfig) {
        SummaryConfigScreen(viewModel, onClose = { showConfig = false })
    }
}

/**
 * Header row with back, the centered tab switcher and an overflow menu. Every menu item closes the
 * menu. Copy works here directly, while export, archive and delete are handled by the caller.
 */
@Composable
private fun TopBar(
    currentTab: Int,
    onTabChange: (Int) -> Unit,
    onBack: () -> Unit,
    note: VoiceNote,
    onDelete: () -> Unit,
    onArchive: () -> Unit,
    onExport: () -> Unit,
) {
    var menuExpanded by remember { mutableStateOf(false) }
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 25.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
        }
        // Equal-weight spacers on both sides keep the switcher centered between the back button
        // and the menu button.
        Spacer(modifier = Modifier.weight(1f))
        TabSwitcher(currentTab, onTabChange)
        Spacer(modifier = Modifier.weight(1f))
        Box {
            IconButton(onClick = { menuExpanded = true }) {
                Icon(Icons.Filled.MoreVert, contentDescription = "更多")
            }
            DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
                // Copies the note's full transcript as plain text and confirms with a toast.
                DropdownMenuItem(
                    text = { Text("复制原文") },
                    onClick = {
                        clipboardManager.setText(AnnotatedString(note.transcript))
                        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show()
                        menuExpanded = false
                    },
                )
                DropdownMenuItem(
                    text = { Text("导出") },
                    onClick = {
                        menuExpanded = false
                        onExport()
                    },
                )
                DropdownMenuItem(
                    text = { Text("归档") },
                    onClick = {
                        menuExpanded = false
                        onArchive()
                    },
                )
                DropdownMenuItem(
                    text = { Text("删除") },
                    onClick = {
                        menuExpanded = false
                        onDelete()
                    },
                )
            }
        }
    }
}

/**
 * Pill-shaped two-tab control 159 dp wide and 44 dp tall. An indicator box sits behind a row of
 * two equal-width labels. The container color, the indicator color and the border change with the
 * selected tab.
 */
@Composable
fun TabSwitcher(currentTab: Int, onTabChange: (Int) -> Unit) {
    val summarySelected = currentTab == 1
    // When the summary tab is selected, the border takes the container color, so only the
    // transcript state shows a visible grey outline.
    val containerColor = if (summarySelected) AppTheme.colors.tabSelectedBackground else Color(0xFFF4F4F4)
    val indicatorColor = if (summarySelected) AppTheme.colors.background else Color.White
    val tabWidth = 159f
    Box(
        modifier = Modifier
            .size(tabWidth.dp, 44.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(containerColor)
            .border(
                0.5.dp,
                if (!summarySelected) Color(0xFFE4E4E4) else containerColor,
                RoundedCornerShape(12.dp),
            ),
    ) {
        // 滑块居中后向左/右偏移四分之一宽度
        val indicatorWidth = tabWidth / 2 - 5
        // With a width of 159, the indicator is 74.5 dp wide and is shifted 37.25 dp left or right
        // of center. This leaves a 5 dp gap at the outer edge, and the two possible positions meet
        // in the middle. The shift is immediate and not animated.
        val offsetX = if (currentTab == 0) -(tabWidth / 4 - 2.5f) else tabWidth / 4 - 2.5f
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .offset(x = offsetX.dp)
                .size(indicatorWidth.dp, 34.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(indicatorColor),
        )
        // Drawn after the indicator so the labels sit on top. Each half of the row is a click
        // target.
        Row(modifier = Modifier.fillMaxSize()) {
            TabItem("原文", 0, currentTab, { onTabChange(0) }, Modifier.weight(1f))
            TabItem("AI总结", 1, currentTab, { onTabChange(1) }, Modifier.weight(1f))
        }
    }
}

/**
 * Label for one half of the switcher. While the transcript tab is active, both labels are black.
 * Otherwise the selected label uses the primary text color and the other uses the tertiary color.
 */
@Composable
fun TabItem(
    text: String,
    index: Int,
    currentTab: Int,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val color = if (currentTab == 0) {
        Color.Black
    } else if (index == currentTab) {
        AppTheme.colors.textPrimary
    } else {
        AppTheme.colors.textTertiary
    }
    Box(
        modifier = modifier
            .fillMaxHeight()
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = text, color = color, style = AppTheme.typography.title)
    }
}

/**
 * Transcript tab: title, creation time, player bar and segment list in one scrolling column.
 * Position and duration come from the view model's audio player, and play and seek actions go back
 * to the view model.
 */
@Composable
fun TranscriptTab(note: VoiceNote, viewModel: NoteSummaryViewModel) {
    val scrollState = rememberScrollState()
    val player = viewModel.audioPlayer
    val isPlayingState = player.isPlaying.collectAsState()
    val position by player.position.collectAsState()
    val duration by player.duration.collectAsState()
    val context = LocalContext.current
    // The player's duration is used only once it is positive. Before loading, a player duration of
    // 0 with note.duration 125.0 gives 125. A position of 130 is then capped to 125.
    val totalSeconds = if (duration > 0.0) duration else note.duration
    val currentSeconds = if (position > totalSeconds) totalSeconds else position

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(bottom = 40.dp),
    ) {
        Spacer(modifier = Modifier.height(25.dp))
        Text(
            text = note.title,
            modifier = Modifier.padding(horizontal = 25.dp),
            color = Color(0xFF2F2F2F),
            maxLines = 2,
            style = AppTheme.typography.headline.copy(fontWeight = FontWeight.SemiBold),
        )
        Spacer(modifier = Modifier.height(10.dp))
        // createdAt is parsed as an ISO-8601 instant and shown as yyyy/MM/dd HH:mm in the device's
        // zone. If parsing or formatting throws, the raw string is shown as is.
        val createdAtText = runCatching {
            val instant = Instant.parse(note.createdAt)
            DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm", Locale.getDefault())
                .withZone(ZoneId.systemDefault())
                .format(instant)
        }.getOrDefault(note.createdAt)
        Text(
            text = createdAtText,
            modifier = Modifier.padding(horizontal = 25.dp),
            color = Color(0xFF4A4A4A),
            style = AppTheme.typography.body,
        )
        Spacer(modifier = Modifier.height(22.dp))
        // togglePlayback receives the capped position, the total and the current playing flag, so
        // the view model can decide whether to start, resume or pause.
        PlayerBar(
            currentSeconds = currentSeconds,
            totalSeconds = totalSeconds,
            isPlaying = isPlayingState.value,
            onPlayPause = {
                viewModel.togglePlayback(context, note, currentSeconds, totalSeconds, isPlayingState.value)
            },
            onSeek = { viewModel.seekTo(it) },
        )
        Spacer(modifier = Modifier.height(30.dp))
        // The segment list gets the same capped position, so its highlight matches the time shown
        // in the player bar.
        TranscriptList(note, currentSeconds, isPlayingState.value, viewModel)
    }
}

/**
 * Fixed-height card with elapsed and total time, a play/pause toggle, and a slider that seeks on
 * every drag change. The icon and its description follow isPlaying.
 */
@Composable
fun PlayerBar(
    currentSeconds: Double,
    totalSeconds: Double,
    isPlaying: Boolean,
    onPlayPause: () -> Unit,
    onSeek: (Double) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 25.dp)
            .fillMaxWidth()
            .height(96.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .border(0.5.dp, Color(0xFFE3E3E3), RoundedCornerShape(12.dp))
            .padding(horizontal = 24.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = formatTimestamp(currentSeconds),
                color = Color.Black,
                style = AppTheme.typography.body,
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(text = "/", color = Color(0xFFC2C2C2), style = AppTheme.typography.body)
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = formatTimestamp(totalSeconds),
                color = Color(0xFFC2C2C2),
                style = AppTheme.typography.body,
            )
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .size(33.dp)
                    .clip(CircleShape)
                    .border(1.5.dp, Color(0xFFD0D0D0), CircleShape)
                    .clickable(onClick = onPlayPause),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    contentDescription = if (isPlaying) "暂停" else "播放",
                    modifier = Modifier.size(16.dp),
                    tint = Color.Black,
                )
            }
        }
        // 总时长为 0 时保证滑条区间有效
        val total = totalSeconds.toFloat()
        // If the total is 0, the range becomes 0..0.1 and the value is clamped into it, so the
        // Slider always gets a non-empty range.
        val sliderValue = currentSeconds.toFloat().coerceIn(0f, total.coerceAtLeast(0.1f))
        Slider(
            value = sliderValue,
            onValueChange = { onSeek(it.toDouble()) },
            valueRange = 0f..total.coerceAtLeast(0.1f),
            colors = SliderDefaults.colors(
                thumbColor = AppTheme.colors.primary,
                activeTrackColor = AppTheme.colors.primary,
                inactiveTrackColor = AppTheme.colors.divider,
            ),
        )
    }
}

/**
 * Builds the display segments, then finds the segment under the playback position and draws each
 * one. Timed segments can be tapped to seek. Every speaker name can be tapped to start a rename.
 */
@Composable
fun TranscriptList(
    note: VoiceNote,
    currentSeconds: Double,
    isPlaying: Boolean,
    viewModel: NoteSummaryViewModel,
) {
    // Structured segments, when present, are used with their start times. Otherwise the plain
    // transcript is split on speaker tags, and those segments carry no start time.
    val segments = remember(note.segments, note.transcript) {
        val raw = note.segments
        if (raw != null && raw.isNotEmpty()) {
            raw.map { segment ->
                val total = segment.start.toInt()
                // start is truncated to whole seconds. For example, 3725.4 gives 01:02:05 and 65.9
                // gives 00:01:05. Both branches produce the same HH:MM:SS layout.
                val h = total / 3600
                val m = total % 3600 / 60
                val s = total % 60
                val time = if (h > 0) {
                    String.format("%02d:%02d:%02d", h, m, s)
                } else {
                    String.format("%02d:%02d:%02d", 0, m, s)
                }
                DisplaySegment(
                    speaker = segment.speaker,
                    timestamp = time,
                    text = segment.text,
                    startTime = segment.start,
                )
            }
        } else {
            // 没有分段数据时按【发言人】标记解析原文
            val transcript = note.transcript
            // Walks the lines, collecting text into the buffer under the last seen speaker.
            // Example: "intro\n【A】hi\nthere\n【B】ok" gives 发言人1 "intro", A "hi\nthere" and B "ok".
            val result = ArrayList<DisplaySegment>()
            var speaker = ""
            val buffer = StringBuilder()
            for (line in transcript.split("\n")) {
                val match = speakerTagRegex.find(line)
                if (match != null) {
                    // Lines before the first tag are kept under the default speaker.
                    if (speaker.isEmpty() && buffer.isNotBlank()) speaker = "发言人1"
                    // The previous speaker's text is emitted before the buffer is reset. When the
                    // speaker is still empty, flushSegment drops the buffer, so text before the
                    // first tag survives only through the default name above.
                    flushSegment(speaker, buffer, result)
                    speaker = match.groupValues[1]
                    buffer.setLength(0)
                    // Every tag on the line is removed, and the rest becomes the new speaker's
                    // first text. A second tag on the same line does not start a new segment.
                    buffer.append(speakerTagRegex.replace(line, "").trim())
                    continue
                }
                // Untagged lines are joined with newlines. The leading newline this leaves on the
                // first joined line is removed by the trim in flushSegment.
                buffer.append('\n')
                buffer.append(line)
            }
            flushSegment(speaker, buffer, result)
            // A transcript with no tags never sets a speaker, so nothing is flushed. In that case
            // the whole text becomes one segment under the default speaker.
            if (result.isEmpty() && transcript.isNotEmpty()) {
                result.add(DisplaySegment("发言人1", "00:00:00", transcript, null))
            }
            result
        }
    }

    // 当前播放位置所在分段的下标
    val activeIndex = remember(currentSeconds, segments, isPlaying) {
        // Only segments with a start time take part. Parsed-transcript segments have none, so they
        // are never highlighted.
        val timed = ArrayList<Pair<Int, Double>>()
        segments.forEachIndexed { index, segment ->
            segment.startTime?.let { timed.add(index to it) }
        }
        // With the player stopped at 0.05 s or less, nothing is highlighted. While playing, or
        // once past that point, a segment is chosen.
        if (timed.isNotEmpty() && (isPlaying || !(currentSeconds <= 0.05))) {
            var index = timed.first().first
            for (i in timed.indices) {
                val (segmentIndex, start) = timed[i]
                // The last segment runs until one second past note.duration. Example: starts 0,
                // 12.5 and 30 with position 20 select the segment starting at 12.5. If no interval
                // matches, the first timed segment is kept.
                val nextStart = if (i + 1 < timed.size) timed[i + 1].second else 1 + note.duration
                if (currentSeconds >= start && currentSeconds < nextStart) {
                    index = segmentIndex
                    break
                }
            }
            index
        } else {
            null
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 25.dp),
        verticalArrangement = Arrangement.spacedBy(28.dp),
    ) {
        // An item click seeks only when the segment has a start time. A missing timestamp is shown
        // as 00:00:00.
        segments.forEachIndexed { index, segment ->
            TranscriptItem(
                speaker = segment.speaker,
                time = segment.timestamp.orEmpty().ifEmpty { "00:00:00" },
                text = segment.text,
                highlighted = activeIndex == index,
                onSpeakerClick = { viewModel.startRenameSpeaker(segment.speaker) },
                onClick = { segment.startTime?.let { viewModel.seekTo(it) } },
            )
        }
    }
}

/**
 * One transcript entry. The highlight color replaces the speaker, time and body colors, and the
 * body turns semibold. animateContentSize animates the size change that the weight switch can
 * cause.
 */
@Composable
fun TranscriptItem(
    speaker: String,
    time: String,
    text: String,
    highlighted: Boolean,
    onSpeakerClick: () -> Unit,
    onClick: () -> Unit,
) {
    val highlight = AppTheme.colors.highlight
    val speakerColor = if (highlighted) highlight else AppTheme.colors.primary
    val timeColor = if (highlighted) highlight.copy(alpha = 0.72f) else Color(0xFFC2C2C2)
    val textColor = if (highlighted) highlight else Color.Black
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // This row has its own click handler for renaming, separate from the whole item's seek
            // click.
            Row(
                modifier = Modifier.clickable(onClick = onSpeakerClick),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = speaker, color = speakerColor, style = AppTheme.typography.title)
                Text(
                    text = "✎",
                    color = speakerColor.copy(alpha = 0.55f),
                    style = AppTheme.typography.small,
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = time, color = timeColor, style = AppTheme.typography.caption)
        }
        Text(
            text = text,
            color = textColor,
            style = AppTheme.typography.body.copy(
                fontWeight = if (highlighted) FontWeight.SemiBold else FontWeight.Normal,
            ),
        )
    }
}

/**
 * Full-page editor for every summary section, including disabled ones. Each row can be reordered,
 * edited, enabled or disabled, and deleted if it is not built in. Add and reset buttons sit below
 * the list. Each change is sent straight to the view model, and the list redraws from
 * sectionsState.
 */
@Composable
fun SummaryConfigScreen(viewModel: NoteSummaryViewModel, onClose: () -> Unit) {
    val sections by viewModel.sectionsState.collectAsState()
    var showAddDialog by remember { mutableStateOf(false) }
    var editingSection by remember { mutableStateOf<SummarySection?>(null) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.pageBackground)
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 25.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = "关闭")
            }
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = "AI总结配置",
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title,
            )
            Spacer(modifier = Modifier.weight(1f))
            // Roughly matches the close button's width so the title sits near the middle of the
            // bar.
            Spacer(modifier = Modifier.width(56.dp))
        }
        Text(
            text = "右侧开关控制是否启用；可删除自定义类型",
            modifier = Modifier.padding(horizontal = 25.dp, vertical = 14.dp),
            color = Color(0xFF999999),
            style = AppTheme.typography.caption,
        )
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(Color.White),
        ) {
            // A divider indented 56 dp goes before every row except the first.
            sections.forEachIndexed { index, section ->
                if (index > 0) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 56.dp)
                            .height(0.5.dp)
                            .background(AppTheme.colors.divider),
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 14.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Tapping the name and prompt area opens the same edit dialog as the edit
                    // icon.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .clickable { editingSection = section },
                    ) {
                        Text(
                            text = section.tag,
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.title,
                        )
                        Text(
                            text = section.prompt,
                            color = Color(0xFFAAAAAA),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.small,
                        )
                    }
                    IconButton(onClick = { viewModel.moveSectionUp(section) }) {
                        Icon(Icons.Filled.KeyboardArrowUp, contentDescription = "上移")
                    }
                    IconButton(onClick = { viewModel.moveSectionDown(section) }) {
                        Icon(Icons.Filled.KeyboardArrowDown, contentDescription = "下移")
                    }
                    IconButton(onClick = { editingSection = section }) {
                        Icon(Icons.Filled.Edit, contentDescription = "编辑")
                    }
                    // Built-in sections have no delete button and can only be disabled.
                    if (!section.isBuiltIn) {
                        IconButton(onClick = { viewModel.deleteSection(section) }) {
                            Icon(Icons.Filled.Delete, contentDescription = "删除")
                        }
                    }
                    Switch(
                        checked = section.isEnabled,
                        onCheckedChange = { viewModel.setSectionEnabled(section, it) },
                    )
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            TextButton(
                onClick = { showAddDialog = true },
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(14.dp))
                    .background(Color.White),
            ) { Text("添加类型") }
            TextButton(
                onClick = { viewModel.resetSections() },
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(14.dp))
                    .background(Color.White),
            ) { Text("恢复默认") }
        }
    }

    if (showAddDialog) {
        // The dialog closes only after addSection runs. A blank name is rejected inside the
        // dialog, so the dialog stays open in that case.
        AddSectionDialog(
            onDismiss = { showAddDialog = false },
            onConfirm = { name, prompt ->
                viewModel.addSection(name, prompt)
                showAddDialog = false
            },
        )
    }

    // Copied to a local value so it can be smart-cast, which a delegated var does not allow. The
    // original section is passed to updateSection together with the new name and prompt.
    val section = editingSection
    if (section != null) {
        EditSectionDialog(
            section = section,
            onDismiss = { editingSection = null },
            onConfirm = { name, prompt ->
                viewModel.updateSection(section, name, prompt)
                editingSection = null
            },
        )
    }
}

/**
 * Collects a name and a prompt for a new section. A blank name shows a toast and keeps the dialog
 * open. Otherwise both fields are trimmed and passed on, and an empty prompt is allowed.
 */
@Composable
fun AddSectionDialog(onDismiss: () -> Unit, onConfirm: (String, String) -> Unit) {
    val context = LocalContext.current
    var name by remember { mutableStateOf("") }
    var prompt by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                if (name.isBlank()) {
                    Toast.makeText(context, "名称不能为空", Toast.LENGTH_SHORT).show()
                } else {
                    onConfirm(name.trim(), prompt.trim())
                }
            }) { Text("确定") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("取消") }
        },
        title = { Text("添加自定义类型") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedTextField(
                    value = name,
                    onValueChange = { name = it },
                    label = { Text("名称") },
                    singleLine = true,
                )
                OutlinedTextField(
                    value = prompt,
                    onValueChange = { prompt = it },
                    label = { Text("提示词") },
                    minLines = 3,
                )
            }
        },
        containerColor = AppTheme.colors.background,
    )
}

/**
 * Same form as the add dialog, seeded with the section's current tag and prompt. The title keeps
 * showing the original tag while the fields are edited.
 */
@Composable
fun EditSectionDialog(
    section: SummarySection,
    onDismiss: () -> Unit,
    onConfirm: (String, String) -> Unit,
) {
    val context = LocalContext.current
    // Keyed on the section id, so opening the dialog for another section reseeds both fields
    // instead of keeping the previous edits.
    var name by remember(section.id) { mutableStateOf(section.tag) }
    var prompt by remember(section.id) { mutableStateOf(section.prompt) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                if (name.isBlank()) {
                    Toast.makeText(context, "名称不能为空", Toast.LENGTH_SHORT).show()
                } else {
                    onConfirm(name.trim(), prompt.trim())
                }
            }) { Text("确定") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("取消") }
        },
        title = { Text(section.tag) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedTextField(
                    value = name,
                    onValueChange = { name = it },
                    label = { Text("名称") },
                    singleLine = true,
                )
                OutlinedTextField(
                    value = prompt,
                    onValueChange = { prompt = it },
                    label = { Text("提示词") },
                    minLines = 3,
                )
            }
        },
        containerColor = AppTheme.colors.background,
    )
}

@Composable
fun RenameSpeakerDialog(name: String, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    // Keyed on name, so the field resets when a different speaker is being renamed.
    var text by remember(name) { mutableStateOf(name) }
    // Confirm passes the trimmed text to onConfirm without checking it. The dialog's visibility is
    // controlled by the caller.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onConfirm(text.trim()) }) { Text("确定") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("取消") }
        },
        title = { Text("修改发言人") },
        text = {
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                singleLine = true,
                placeholder = { Text(name) },
            )
        },
        containerColor = AppTheme.colors.background,
    )
}

/** 秒数格式化为 HH:mm:ss，负数按 0 处理 */
fun formatTimestamp(seconds: Double): String {
    // toInt truncates toward zero, so 3725.9 gives 01:02:05. Hours are not capped at 99, so 360000
    // gives 100:00:00.
    val s = seconds.toInt().coerceAtLeast(0)
    val h = s / 3600
    val m = (s % 3600) / 60
    val sec = s % 60
    return String.format("%02d:%02d:%02d", h, m, sec)
}

/** 把当前 speaker + utterance 累计刷成一条 DisplaySegment */
private fun flushSegment(
    speaker: String,
    buf: StringBuilder,
    out: MutableList<DisplaySegment>,
) {
    // Nothing is added when no speaker has been set yet or the buffer is empty. Emptiness is
    // checked before the trim, so a buffer holding only newlines still adds a segment with empty
    // text. The empty timestamp and null start mean the list shows 00:00:00 and never seeks from
    // this segment.
    val s = speaker
    if (s.isNotEmpty() && buf.isNotEmpty()) {
        out += DisplaySegment(
            speaker = s,
            timestamp = "",
            text = buf.toString().trim(),
            startTime = null
        )
    }
}
