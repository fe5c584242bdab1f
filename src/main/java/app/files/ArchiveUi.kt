/*
 * Renders a screen for picking generation sources from three tabs: recordings, files picked from
 * device storage, and archived items grouped by folder. All state comes from ImportViewModel flows
 * collected with collectAsState, so each emission recomposes the screen. Every tap goes back to a
 * view model method: selectTab, toggleNote, toggleArchive, addFiles or removeUploadedFile. The
 * selected tab index decides which list fills the middle, and the three selection sizes feed both
 * the tab badges and the generate button. The ArchiveUi object at the end re-exposes some of these
 * colours and rows under other names.
 */
package app.files

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.PictureAsPdf
import androidx.compose.material.icons.outlined.RadioButtonUnchecked
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.document.UploadedFile
import app.theme.LocalDealColors
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.ArchiveItem

/**
 * Fill of the tab strip behind the three chips.
 */
val TabBarBackground = Color(0xFFF4F4F4)
/**
 * Dark accent used for the count badge, the selected-tab underline, a selected row's check, the
 * enabled generate button and the add icon when idle.
 */
val AccentDark = Color(0xFF323232)
/**
 * Grey for unselected tab labels, folder headings, empty-list messages, dates and file sizes.
 */
val TextSecondary = Color(0xFF999999)
/**
 * Light grey for an unselected row mark, the disabled generate button, the add icon during upload
 * and the delete icon.
 */
val AccentGray = Color(0xFFCCCCCC)
/**
 * Green for the recording tag, the PDF icon and the OCR badge.
 */
val TagGreen = Color(0xFF10A026)
/**
 * Blue for the non-recording tag and the icon of non-PDF files.
 */
val TagBlue = Color(0xFF789DC5)

/**
 * Selection lives only in the view model; onConfirm receives no data, so the next step must read
 * the selection from the same view model.
 */
@Composable
fun SourceSelectionScreen(
    onBack: () -> Unit,
    onConfirm: () -> Unit,
    viewModel: ImportViewModel = hiltViewModel(),
) {
    val dataSource by viewModel.dataSource.collectAsState()
    val selectedTab by viewModel.selectedTab.collectAsState()
    val notes by viewModel.notes.collectAsState()
    val archiveFolders by viewModel.archiveFolders.collectAsState()
    val selectedNoteIds by viewModel.selectedNoteIds.collectAsState()
    val selectedArchiveIds by viewModel.selectedArchiveIds.collectAsState()
    val uploadedFiles by viewModel.uploadedFiles.collectAsState()
    val isUploading by viewModel.isUploading.collectAsState()
    // Worked case: two notes ticked, one uploaded file and no archive items gives 3, shown as the
    // button count.
    val totalCount = selectedNoteIds.size + uploadedFiles.size + selectedArchiveIds.size
    // A single item from any tab is enough to enable generation.
    val canGenerate = totalCount > 0
    val filePicker =
        rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
            viewModel.addFiles(uris)
        }
    DisposableEffect(Unit) {
        onDispose { }
    }
    Column(
        Modifier
            .fillMaxSize()
            .background(LocalDealColors.current.background)
            .statusBarsPadding(),
    ) {
        // The title falls back to a fixed label while the view model has no data source.
        TopBar(dataSource?.name ?: "选择数据源", onBack)
        TabBar(
            selectedTab,
            selectedNoteIds.size,
            uploadedFiles.size,
            selectedArchiveIds.size,
            viewModel::selectTab,
        )
        // weight(1f) lets the tab content take all height left between the tab bar and the button,
        // keeping the button pinned at the bottom.
        Box(Modifier.weight(1f).fillMaxWidth()) {
            // The indices match those TabBar sends; any other value leaves the middle area blank.
            when (selectedTab) {
                0 -> RecordingListTab(notes, selectedNoteIds, viewModel::toggleNote)
                1 -> ExternalFilesTab(
                    uploadedFiles,
                    isUploading,
                    { filePicker.launch(arrayOf("*/*")) },
                    viewModel::removeUploadedFile,
                )
                2 -> drawFolderList(archiveFolders, selectedArchiveIds, viewModel::toggleArchive)
            }
        }
        // Receives both the count and the derived flag so the label and the enabled state come
        // from the same total.
        GenerateBtn(totalCount, canGenerate, onConfirm)
    }
}

/**
 * The back handler runs on a tap anywhere in the 44dp box, not just on the 24dp icon.
 */
@Composable
fun TopBar(
    title: String,
    onBack: () -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().height(52.dp).padding(horizontal = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier.size(44.dp).clickable(onClick = onBack),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                Icons.Filled.Close,
                contentDescription = "取消",
                modifier = Modifier.size(24.dp),
                tint = Color.Black,
            )
        }
        // Equal-weight spacers on both sides of the title share the free width evenly.
        Spacer(Modifier.weight(1f))
        Text(
            title,
            style = TextStyle(color = Color.Black, fontSize = 17.sp, fontWeight = FontWeight.SemiBold),
        )
        Spacer(Modifier.weight(1f))
        // Keeps the title centred against the back button
        Spacer(Modifier.size(44.dp))
    }
}

/**
 * Three chips of equal weight split the row width evenly, each showing its own selection count.
 */
@Composable
fun TabBar(
    selectedTab: Int,
    noteCount: Int,
    fileCount: Int,
    archiveCount: Int,
    onSelect: (Int) -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().height(44.dp).background(TabBarBackground),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The index passed here is the value sent to selectTab and compared in SourceSelectionScreen's
        // when, so the two must stay in step.
        TabChip("录音列表", noteCount, 0, selectedTab, onSelect, Modifier.weight(1f))
        TabChip("外部文件", fileCount, 1, selectedTab, onSelect, Modifier.weight(1f))
        TabChip("归档文件", archiveCount, 2, selectedTab, onSelect, Modifier.weight(1f))
    }
}

@Composable
fun TabChip(
    label: String,
    count: Int,
    index: Int,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier,
) {
    // A chip is selected only when its fixed index equals the index held by the view model.
    val selected = index == selectedIndex
    // The whole chip area is the tap target, and a tap sends this chip's own index.
    Column(
        modifier = modifier.fillMaxSize().clickable { onSelect(index) },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = label,
                style = TextStyle(
                    color = if (selected) Color.Black else TextSecondary,
                    fontSize = 14.sp,
                    fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                ),
            )
            // A zero count hides the badge, so tabs with nothing selected show only their label.
            if (count > 0) {
                Box(
                    Modifier.size(18.dp).background(AccentDark, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "$count",
                        style = TextStyle(color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.SemiBold),
                    )
                }
            }
        }
        Spacer(Modifier.height(4.dp))
        // The underline is always laid out and only turns transparent when unselected, so chip
        // height does not jump as the selection moves.
        Box(
            Modifier.size(width = 24.dp, height = 3.dp)
                .background(if (selected) AccentDark else Color.Transparent, RoundedCornerShape(1.5.dp)),
        )
    }
}

/**
 * Shows a centred message for an empty list; otherwise a lazy list where each tap toggles that
 * recording's id.
 */
@Composable
fun RecordingListTab(
    recordings: List<ArchiveItem>,
    selectedIds: Set<String>,
    onToggle: (String) -> Unit,
) {
    if (recordings.isEmpty()) {
        drawMessage("暂无录音记录")
        return
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 8.dp),
    ) {
        // Rows are keyed by id, so the ids must be unique, because Compose rejects duplicate keys
        // in a lazy list.
        items(recordings, key = { it.id }) { item ->
            ArchiveItemRow(
                item = item,
                selected = item.id in selectedIds,
                onClick = { onToggle(item.id) },
            )
        }
    }
}

/**
 * Builds one flat lazy list: for each folder, a heading item followed by that folder's rows.
 */
@Composable
fun drawFolderList(
    folders: List<ArchiveFolder>,
    selectedIds: Set<String>,
    onToggle: (String) -> Unit,
) {
    // The message also appears when folders exist but every one is empty; if at least one has
    // items, every heading is drawn, including headings of empty folders.
    if (folders.isEmpty() || folders.all { it.items.isEmpty() }) {
        drawMessage("暂无归档文件夹")
        return
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 8.dp),
    ) {
        // List order follows the order of folders, then the order of items inside each folder.
        folders.forEach { folder ->
            item {
                Column(modifier = Modifier.padding(horizontal = 18.dp, vertical = 10.dp)) {
                    Text(folder.name, fontSize = 15.sp, color = TextSecondary)
                }
            }
            // These rows carry no key, so they are identified by position within the list.
            items(folder.items) { item ->
                ArchiveItemRow(
                    item = item,
                    selected = item.id in selectedIds,
                    onClick = { onToggle(item.id) },
                )
            }
        }
    }
}

/**
 * Centred grey text that fills the available space, used for empty states.
 */
@Composable
fun drawMessage(message: String) {
    Box(
        Modifier.fillMaxSize().padding(24.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(message, style = TextStyle(color = TextSecondary, fontSize = 15.sp))
    }
}

/**
 * A tap anywhere on the row calls onClick; the caller maps that to toggling the item's id.
 */
@Composable
fun ArchiveItemRow(
    item: ArchiveItem,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 18.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A filled check marks a selected row and an empty circle marks an unselected one.
        Icon(
            imageVector = if (selected) Icons.Filled.CheckCircle else Icons.Outlined.RadioButtonUnchecked,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = if (selected) AccentDark else AccentGray,
        )
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Long titles are cut to one line.
            Text(
                item.title,
                maxLines = 1,
                style = TextStyle(color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Medium),
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only the exact type value "recording" gets the green recording tag; any other
                // type shows the document tag.
                val isRecording = item.type == "recording"
                Box(
                    Modifier
                        .background(if (isRecording) TagGreen else TagBlue, RoundedCornerShape(3.dp))
                        .padding(horizontal = 5.dp, vertical = 1.dp),
                ) {
                    Text(
                        if (isRecording) "录音" else "文档",
                        style = TextStyle(color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Medium),
                    )
                }
                // Shows at most the first ten characters of createdAt; a shorter value is shown
                // whole.
                Text(
                    item.createdAt.take(10),
                    style = TextStyle(color = TextSecondary, fontSize = 13.sp),
                )
            }
        }
    }
}

/**
 * The outer box adds a translucent strip with navigation-bar padding; the inner box is the actual
 * button.
 */
@Composable
fun GenerateBtn(
    count: Int,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Box(
        Modifier
            .fillMaxWidth()
            .background(Color.White.copy(alpha = 0.95f))
            .navigationBarsPadding()
            .padding(horizontal = 25.dp, vertical = 12.dp),
    ) {
        // When disabled, the button turns grey and clickable ignores taps, so onClick cannot fire
        // with zero items.
        Box(
            Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(
                    if (enabled) AccentDark else AccentGray,
                    shape = RoundedCornerShape(12.dp),
                )
                .clickable(enabled = enabled, onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            // The count is appended only when positive.
            Text(
                if (count > 0) "开始生成 ($count)" else "开始生成",
                style = TextStyle(color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.SemiBold),
            )
        }
    }
}

/**
 * The first list item opens the file picker; uploaded files follow in list order.
 */
@Composable
fun ExternalFilesTab(
    files: List<UploadedFile>,
    isLoading: Boolean,
    onSelectFiles: () -> Unit,
    onRemoveFile: (String) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 12.dp),
    ) {
        item {
            // Taps are ignored while isLoading is true, so the picker cannot be opened again
            // during an upload.
            Box(
                Modifier
                    .fillMaxWidth()
                    .clickable(enabled = !isLoading, onClick = onSelectFiles)
                    .padding(horizontal = 20.dp, vertical = 10.dp),
            ) {
                Icon(
                    Icons.Filled.Add,
                    contentDescription = null,
                    tint = if (isLoading) AccentGray else AccentDark,
                )
            }
        }
        // Removal passes the file's id, not its position, to the view model.
        items(files) { file ->
            FileItemRow(file, onRemove = { onRemoveFile(file.id) })
        }
    }
}

@Composable
fun FileItemRow(
    file: UploadedFile,
    onRemove: () -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // isPdf picks both the icon and its tint.
        Icon(
            if (file.isPdf) Icons.Outlined.PictureAsPdf else Icons.Outlined.Description,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = if (file.isPdf) TagGreen else TagBlue,
        )
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(
                file.name,
                maxLines = 1,
                style = TextStyle(color = Color.Black, fontSize = 15.sp),
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Sizes use 1024 steps: 1023 bytes shows "1023 B", 1536 shows "1.5 KB" and
                // 5,242,880 shows "5.0 MB"; format follows the default locale, so the decimal mark
                // can vary.
                val sizeLabel =
                    when {
                        file.sizeBytes < 1024 -> "${file.sizeBytes} B"
                        file.sizeBytes < 1024 * 1024 -> "%.1f KB".format(file.sizeBytes / 1024.0)
                        else -> "%.1f MB".format(file.sizeBytes / 1024.0 / 1024.0)
                    }
                Text(sizeLabel, style = TextStyle(color = TextSecondary, fontSize = 12.sp))
                // PDFs get an extra OCR badge beside the size.
                if (file.isPdf) {
                    Box(
                        Modifier
                            .background(TagGreen.copy(alpha = 0.12f), RoundedCornerShape(3.dp))
                            .padding(horizontal = 4.dp, vertical = 1.dp),
                    ) {
                        Text(
                            "OCR",
                            style = TextStyle(color = TagGreen, fontSize = 9.sp, fontWeight = FontWeight.SemiBold),
                        )
                    }
                }
            }
        }
        // A 32dp tap area around the 20dp delete icon.
        Box(
            Modifier.size(32.dp).clickable(onClick = onRemove),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                Icons.Outlined.Delete,
                contentDescription = "移除",
                modifier = Modifier.size(20.dp),
                tint = AccentGray,
            )
        }
    }
}

/**
 * The archive screen's parts under the names the list-content classes call them by
 * (PickerHeader, SelectionHeaderContent, ItemRowContent): the colours and rows above.
 */
object ArchiveUi {
    /** Accent of the picker entry and of a selected row; the screen's dark accent. */
    val colorAccentBlue = AccentDark

    /** Secondary text under titles. */
    val colorMutedText = TextSecondary

    /** Mark of an unselected row. */
    val colorUnselected = AccentGray

    /** A selectable archive item row: [ArchiveItemRow]. */
    @Composable
    fun drawArchiveItem(item: ArchiveItem, selected: Boolean, onClick: () -> Unit) = ArchiveItemRow(item, selected, onClick)

    /** [drawMessage] in the calling form of the compiled lambdas (DispatchFunction kind 1). */
    @JvmStatic
    fun drawMessage(message: String, composer: P.m_2, @Suppress("UNUSED_PARAMETER") changed: Int) =
        facade.composeContent(composer) { app.files.drawMessage(message) }

    /** The dialog's title bar with its close button ([TopBar]), as TagActionFunction kind 2 calls it. */
    @JvmStatic
    fun drawDialogHeader(title: String, onClose: () -> Unit, composer: P.m_2, @Suppress("UNUSED_PARAMETER") changed: Int) =
        facade.composeContent(composer) { TopBar(title, onClose) }
}

/** Colour of the selected-file count header; the screen's secondary text colour. */
val colorTextSecondary = TextSecondary
