/*
 * Renders a chat screen for asking an AI about archived files, with a header gradient, a top bar,
 * folder chips, a message list and an input area stacked in one column. The screen reads its state
 * from `ChatViewModel` flows and keeps only the draft text locally. User actions go back to the
 * view model as calls: folder selection, clearing, web-search switching, sending, and stopping
 * generation when the screen is disposed. The message list scrolls itself when the message count,
 * the loading flag or the length of the last message changes. Both the input section and the
 * list's bottom spacer derive their layout from the quota flag and the no-relevant-data flag, so
 * the last message is not covered by the banners.
 */
package app.chat.ui

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material.icons.outlined.Archive
import androidx.compose.material.icons.outlined.Diamond
import androidx.compose.material.icons.outlined.Language
import androidx.compose.material.icons.outlined.WorkspacePremium
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.document.AIChatRole
import app.document.SourceType as AIResultSourceType
import app.theme.AppTheme
import com.selrivel.deal.data.model.AIChatMessage
import com.selrivel.deal.data.model.ArchiveFolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Shared horizontal inset for the chips, messages, typing indicator and input area. The top bar
 * subtracts 8dp from it because its icon buttons add 8dp of their own on each side.
 */
private val EdgePadding = 25.dp
/**
 * Body size for user and assistant text. Both derive their line height as this value plus 5, which
 * is 20sp.
 */
private val BodyFontSize = 15.sp
/**
 * Top color of the 314dp header gradient, which fades into the theme background.
 */
private val HeaderGradientColor = Color(0xFFF0FFED)
/**
 * Fill color for a selected folder chip and also for the web-search chip when web search is on, so
 * the two read as the same kind of toggle.
 */
private val SelectedChipColor = Color(0xFF3F3F3F)
private val UnselectedChipColor = Color(0xFFE3F2E5)
private val SecondaryTextColor = Color(0xFF6D6D6D)
private val InputBackgroundColor = Color(0xFFFCFCFC)
private val InputBorderColor = Color(0xFFE1E1E1)
private val WebSearchTipColor = Color(0xFFFFF3DE)
private val WebSearchTipBorderColor = Color(0xFFF0D9B6)
private val WebSearchTipTextColor = Color(0xFFC68D24)
private val TimestampBackgroundColor = Color(0xFFF1F1F1)
private val TypingIndicatorColor = Color(0xFF9E9E9E)

/**
 * Collects every view-model flow as Compose state, so any emission recomposes the screen. It wires
 * the children's callbacks back to the view model; the only state it owns itself is the draft text
 * and a copy of the message count.
 */
@Composable
fun ArchiveChatScreen(
    onClose: () -> Unit,
    onUpgrade: () -> Unit,
    viewModel: ChatViewModel = hiltViewModel()
) {
    // `state` is the session snapshot. It supplies the messages, the folder scope (`null` means
    // all folders) and the web-search flag that the children below read.
    val state by viewModel.session.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val activeMessageId by viewModel.activeMessageId.collectAsState()
    val quotaExceeded by viewModel.quotaExceeded.collectAsState()
    val noRelevantData by viewModel.noRelevantData.collectAsState()
    val folders by viewModel.folders.collectAsState()

    // The draft is held with `remember`, not in the view model. It is lost when the activity is
    // recreated, and it is reset to empty after each send.
    var inputText by remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Seeded with the current message count, then kept in step by the effect below.
    var shownMessageCount by remember { mutableStateOf(state.messages.size) }

    LaunchedEffect(Unit) {
        // With the key `Unit`, this coroutine starts once and is never restarted. `snapshotFlow`
        // rereads the delegated `state` on every snapshot change and emits only when the size
        // actually differs.
        snapshotFlow { state.messages.size }.collect { shownMessageCount = it }
    }
    // Leaving the screen stops any reply in progress; a rotation, which recreates the activity
    // while the view model lives on, lets it finish. Nothing else on this screen cancels
    // generation.
    val activity = LocalContext.current as? Activity
    // With the key `Unit`, `onDispose` runs only when the screen leaves composition. The `!= true`
    // test also stops generation when the context is not an `Activity`, because then `activity` is
    // `null`.
    DisposableEffect(Unit) {
        onDispose { if (activity?.isChangingConfigurations != true) viewModel.stopGeneration() }
    }

    // Whitespace-only drafts are rejected: `"  "` trims to empty, so `canSend` is false. Sending
    // is also blocked while a reply is loading. The untrimmed text is what `onSend` passes on.
    val canSend = inputText.trim().isNotEmpty() && !isLoading

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
    ) {
        // Drawn first in the `Box` so that it sits behind the column.
        HeaderBackground()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
        ) {
            ChatTopBar(
                hasMessages = state.messages.isNotEmpty(),
                onNavigateBack = onClose,
                onClearChat = { viewModel.clearChat() }
            )
            // The selected chip is the session's `folderScope`. Choosing a chip sends the folder
            // id, or `null` for all folders, back to the view model.
            FolderList(
                folders = folders,
                selectedFolder = state.folderScope,
                onSelectFolder = { viewModel.selectFolder(it) },
                modifier = Modifier.padding(top = 21.dp)
            )
            // `weight(1f)` gives the list whatever height the top bar, the chips and the input
            // section leave free.
            MessageList(
                modifier = Modifier.weight(1f),
                messages = state.messages,
                activeMessageId = activeMessageId,
                isLoading = isLoading,
                webSearchEnabled = state.webSearchEnabled,
                folderCount = folders.size,
                fileCount = folders.sumOf { it.files.size },
                showWebSearchTip = noRelevantData && !state.webSearchEnabled,
                quotaExceeded = quotaExceeded,
                shownMessageCount = shownMessageCount
            )
            ChatInputSection(
                text = inputText,
                onTextChange = { inputText = it },
                canSend = canSend,
                webSearchEnabled = state.webSearchEnabled,
                quotaExceeded = quotaExceeded,
                showWebSearchTip = noRelevantData,
                focusRequester = focusRequester,
                onToggleWebSearch = { viewModel.toggleWebSearch() },
                onEnableWebSearch = { viewModel.enableWebSearch() },
                onUpgrade = onUpgrade,
                onSend = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    viewModel.sendMessage(inputText)
                    inputText = ""
                },
                modifier = Modifier
                    .navigationBarsPadding()
                    .imePadding()
                    .padding(horizontal = EdgePadding)
                    .padding(bottom = 20.dp)
            )
        }
    }
}

/**
 * Draws two layers filling the screen: a 314dp pale green-to-background gradient at the top, and a
 * 64dp fade at the bottom behind the input area.
 */
@Composable
private fun HeaderBackground() {
    val backgroundColor = AppTheme.colors.background
    val fadeColor = AppTheme.colors.surface
    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(314.dp)
                .background(Brush.verticalGradient(listOf(HeaderGradientColor, backgroundColor)))
                .align(Alignment.TopCenter)
        )
        // Bottom fade from transparent surface to opaque surface. The stop at 0.562 of 64dp makes
        // it solid from about 36dp down, so the lowest 28dp or so fully hide the list behind the
        // input.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .background(
                    Brush.verticalGradient(
                        0f to fadeColor.copy(alpha = 0f),
                        0.562f to fadeColor
                    )
                )
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * Lays out an "all folders" chip followed by one chip per folder. Selection is by id equality, so
 * a `selectedFolder` id that matches no folder leaves every chip unhighlighted.
 */
@Composable
private fun FolderList(
    folders: List<ArchiveFolder>,
    selectedFolder: String?,
    onSelectFolder: (String?) -> Unit,
    modifier: Modifier
) {
    val scrollState = rememberScrollState()
    // `padding` comes after `horizontalScroll`, so the 25dp inset belongs to the scrolled content:
    // the first chip starts inset and scrolls off the edge with the rest.
    Row(
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(scrollState)
            .padding(horizontal = EdgePadding)
    ) {
        // This chip stands for the unscoped state and reports `null` rather than an id.
        FolderChip(
            label = "全部文件夹",
            selected = selectedFolder == null,
            onClick = { onSelectFolder(null) }
        )
        for (folder in folders) {
            FolderChip(
                label = folder.name,
                selected = selectedFolder == folder.id,
                onClick = { onSelectFolder(folder.id) }
            )
        }
    }
}

/**
 * A single folder chip whose colors flip between dark with white text when selected and pale green
 * with grey text when not.
 */
@Composable
private fun FolderChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    val containerColor = if (selected) SelectedChipColor else UnselectedChipColor
    val textColor = if (selected) Color.White else SecondaryTextColor
    Box(
        modifier = Modifier
            .background(containerColor, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 7.dp)
    ) {
        Text(
            text = label,
            style = TextStyle(color = textColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        )
    }
}

/**
 * Square icon button whose box is 16dp larger than the icon: 44dp for the default 28dp icon and
 * 32dp for a 16dp icon. `indication = null` means a tap shows no ripple.
 */
@Composable
private fun TopBarIconButton(
    icon: ImageVector,
    contentDescription: String,
    tint: Color,
    iconSize: Dp = 28.dp,
    onClick: () -> Unit
) {
    // The 16dp extra leaves 8dp on each side of the glyph, and the top bar's reduced padding
    // accounts for exactly this margin.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .size(16.dp + iconSize)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
    ) {
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
            tint = tint
        )
    }
}

/**
 * Stacks the quota banner, the web-search tip or chip, and the input bar with 12dp gaps. The tip
 * and the chip use complementary conditions, so exactly one of them is shown, apart from the tip's
 * fade-out animation.
 */
@Composable
private fun ChatInputSection(
    text: String,
    onTextChange: (String) -> Unit,
    canSend: Boolean,
    webSearchEnabled: Boolean,
    quotaExceeded: Boolean,
    showWebSearchTip: Boolean,
    focusRequester: FocusRequester,
    onToggleWebSearch: () -> Unit,
    onEnableWebSearch: () -> Unit,
    onUpgrade: () -> Unit,
    onSend: () -> Unit,
    modifier: Modifier
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        modifier = modifier.fillMaxWidth()
    ) {
        // Slides in above the input whenever the quota flag is set, whatever the web-search state.
        AnimatedVisibility(
            visible = quotaExceeded,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            QuotaBanner(onUpgrade = onUpgrade)
        }
        AnimatedVisibility(
            visible = showWebSearchTip && !webSearchEnabled,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            // The tip calls the one-way enable, not the toggle. Once web search is on, the
            // condition above turns false and the chip replaces the tip.
            WebSearchTip(onToggle = onEnableWebSearch)
        }
        // Exact negation of the tip's condition, so the chip shows whenever the tip does not.
        if (!showWebSearchTip || webSearchEnabled) {
            ComposeWebSearchSection(
                webSearchEnabled = webSearchEnabled,
                onToggle = onToggleWebSearch
            )
        }
        ComposeInputBar(
            text = text,
            onTextChange = onTextChange,
            canSend = canSend,
            focusRequester = focusRequester,
            onSend = onSend
        )
    }
}

/**
 * Rounded input card holding a leading icon, a text field with a placeholder, and a send button.
 * The `canSend` rule gates both the button and the keyboard action.
 */
@Composable
private fun ComposeInputBar(
    text: String,
    onTextChange: (String) -> Unit,
    canSend: Boolean,
    focusRequester: FocusRequester,
    onSend: () -> Unit
) {
    // Modifier order matters: the shadow is drawn first, then the fill and the border, then the
    // inner 14dp/10dp padding. The card is at least 60dp high and grows as the field grows.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 60.dp)
            .shadow(
                elevation = 7.dp,
                shape = RoundedCornerShape(16.dp),
                ambientColor = Color.Black.copy(alpha = 0.09f),
                spotColor = Color.Black.copy(alpha = 0.09f)
            )
            .background(InputBackgroundColor, RoundedCornerShape(16.dp))
            .border(0.6.dp, InputBorderColor, RoundedCornerShape(16.dp))
            .padding(horizontal = 14.dp, vertical = 10.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            Icon(
                imageVector = Icons.Outlined.Diamond,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = Color(0xFF6D6D6D)
            )
            Box(modifier = Modifier.weight(1f)) {
                // The field grows up to 4 lines before scrolling internally. The `focusRequester`
                // is attached here, so the screen's requester targets this field.
                BasicTextField(
                    value = text,
                    onValueChange = onTextChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    textStyle = TextStyle(color = Color.Black, fontSize = 16.sp, lineHeight = 22.sp),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        imeAction = ImeAction.Send
                    ),
                    // The keyboard's Send key sends as the arrow button does, under the same rule.
                    keyboardActions = KeyboardActions(onSend = { if (canSend) onSend() }),
                    maxLines = 4,
                    cursorBrush = SolidColor(Color.Black)
                )
                // The placeholder is drawn in the same `Box` on top of the field and only while
                // the draft is empty. It has no click handler, so it does not take the field's
                // taps.
                if (text.isEmpty()) {
                    Text(
                        text = "帮助你回答、生成任何内容",
                        style = TextStyle(color = Color(0xFFB5B5B5), fontSize = 16.sp)
                    )
                }
            }
            // With `enabled = canSend`, taps are ignored while the draft is blank or a reply is
            // loading.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .size(40.dp)
                    .clickable(enabled = canSend, onClick = onSend)
            ) {
                // A disabled arrow keeps the primary color at 35% alpha rather than switching to
                // another color.
                val iconTint = if (canSend) {
                    AppTheme.colors.primary
                } else {
                    AppTheme.colors.primary.copy(alpha = 0.35f)
                }
                Icon(
                    imageVector = Icons.Filled.ArrowUpward,
                    contentDescription = "发送",
                    modifier = Modifier
                        .size(26.dp)
                        .background(Color(if (canSend) 0xFFEFEFEF else 0xFFF7F7F7), CircleShape)
                        .padding(4.dp),
                    tint = iconTint
                )
            }
        }
    }
}

/**
 * 11sp medium caption shared by every text piece of the source label.
 */
@Composable
private fun CaptionLabel(text: String, color: Color) {
    Text(
        text = text,
        style = TextStyle(color = color, fontSize = 11.sp, fontWeight = FontWeight.Medium)
    )
}

/**
 * Lists an empty-state item when there are no messages, then one item per message, a typing
 * indicator while loading, and a trailing spacer. Three effects keep the view at the bottom.
 */
@Composable
private fun MessageList(
    modifier: Modifier,
    messages: List<AIChatMessage>,
    activeMessageId: String?,
    isLoading: Boolean,
    webSearchEnabled: Boolean,
    folderCount: Int,
    fileCount: Int,
    showWebSearchTip: Boolean,
    quotaExceeded: Boolean,
    shownMessageCount: Int
) {
    val listState = rememberLazyListState()
    var lastScrollTime by remember { mutableStateOf(0L) }

    // Runs when a message is added or removed or when loading starts or stops, and animates to the
    // last message. Because the empty-state item exists only when there are no messages, a
    // message's list index equals its lazy-item index, so `lastIndex` points at the last message.
    LaunchedEffect(messages.size, isLoading) {
        if (messages.isNotEmpty()) {
            listState.animateScrollToItem(messages.lastIndex)
        }
    }
    // `null` when there are no messages; otherwise it changes as a streamed reply grows.
    val lastContentLength = messages.lastOrNull()?.content?.length
    // Jumps without animation on every length change, so the growing last message stays in view
    // during streaming without animations piling up.
    LaunchedEffect(lastContentLength) {
        if (messages.isNotEmpty()) {
            lastScrollTime = System.currentTimeMillis()
            listState.scrollToItem(messages.lastIndex)
        }
    }
    // Runs once on entry. `totalItemsCount` counts all lazy items, including the typing indicator
    // and the trailing spacer, so this targets the spacer rather than the last message, and only
    // if the layout info already reports items.
    LaunchedEffect(Unit) {
        val total = listState.layoutInfo.totalItemsCount
        if (total > 0) {
            listState.scrollToItem(total - 1)
        }
    }

    // Leaves room below the last message for the banners shown above the input bar
    val baseBottomSpacing = if (showWebSearchTip) 160 else 84
    // Worked values: no banners gives 84dp; the tip alone gives 160dp; quota alone gives 84 + 178
    // = 262dp; both give 160 + 178 = 338dp.
    val bottomSpacing = (if (quotaExceeded) baseBottomSpacing + 178 else baseBottomSpacing).dp

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(top = 24.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // The welcome item appears only before the first message, so it never shifts message
        // indices once messages exist.
        if (messages.isEmpty()) {
            item {
                EmptyArchiveState(folderCount = folderCount, fileCount = fileCount)
            }
        }
        items(messages) { message ->
            ChatMessageItem(message = message)
        }
        // Placed after the messages while loading. Its label says web search or thinking,
        // depending on the session flag.
        if (isLoading) {
            item {
                TypingIndicator(isWebSearch = webSearchEnabled)
            }
        }
        // Always the final item; its height comes from the banner calculation above.
        item {
            Spacer(modifier = Modifier.height(bottomSpacing))
        }
    }
}

/**
 * Sends user messages to a right-aligned bubble and assistant messages to plain text with an
 * optional source label.
 */
@Composable
internal fun ChatMessageItem(message: AIChatMessage) {
    when (message.role) {
        AIChatRole.user -> UserBubble(message = message)
        AIChatRole.assistant -> AssistantContent(message = message)
    }
}

/**
 * Fixed-height 132dp card. The whole card is clickable and calls `onUpgrade`; the "升级" pill inside
 * is only drawn and has no handler of its own.
 */
@Composable
internal fun QuotaBanner(onUpgrade: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(132.dp)
            .shadow(
                elevation = 12.dp,
                shape = RoundedCornerShape(16.dp),
                ambientColor = Color(0xFF2E7BD8).copy(alpha = 0.2f),
                spotColor = Color(0xFF2E7BD8).copy(alpha = 0.2f)
            )
            .background(Color(0xFFFFF5E0), RoundedCornerShape(16.dp))
            .clickable(onClick = onUpgrade)
            .padding(horizontal = 18.dp, vertical = 16.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxSize()
        ) {
            Icon(
                imageVector = Icons.Outlined.WorkspacePremium,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = Color(0xFFC68D24)
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = "本月 AI 配额已用尽",
                    style = TextStyle(
                        color = Color(0xFF7B5C18),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )
                Text(
                    text = "升级到 Pro 后立即解锁更多对话额度",
                    style = TextStyle(color = Color(0xFFA98551), fontSize = 13.sp)
                )
            }
            Box(
                modifier = Modifier
                    .background(Color(0xFFC68D24), CircleShape)
                    .padding(horizontal = 14.dp, vertical = 8.dp)
            ) {
                Text(
                    text = "升级",
                    style = TextStyle(color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                )
            }
        }
    }
}

/**
 * Pill naming where an answer came from. Archive answers use the archive accent and container; web
 * and mixed answers use the general accent over a 12% alpha copy of it.
 */
@Composable
private fun SourceTypeLabel(sourceType: AIResultSourceType) {
    val isArchive = sourceType == AIResultSourceType.archive
    val contentColor = if (isArchive) AppTheme.colors.archiveAccent else AppTheme.colors.accent
    val containerColor = if (isArchive) {
        AppTheme.colors.archiveContainer
    } else {
        AppTheme.colors.accent.copy(alpha = 0.12f)
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .background(containerColor, CircleShape)
            .padding(horizontal = 8.dp, vertical = 3.dp)
    ) {
        // Mixed answers show both the globe and archive icons, with shortened words joined by a
        // dot.
        when (sourceType) {
            AIResultSourceType.archive -> {
                Icon(
                    imageVector = Icons.Outlined.Archive,
                    contentDescription = null,
                    modifier = Modifier.size(11.dp),
                    tint = contentColor
                )
                CaptionLabel(text = "归档文件", color = contentColor)
            }
            AIResultSourceType.webSearch -> {
                Icon(
                    imageVector = Icons.Outlined.Language,
                    contentDescription = null,
                    modifier = Modifier.size(11.dp),
                    tint = contentColor
                )
                CaptionLabel(text = "互联网搜索", color = contentColor)
            }
            AIResultSourceType.mixed -> {
                Icon(
                    imageVector = Icons.Outlined.Language,
                    contentDescription = null,
                    modifier = Modifier.size(11.dp),
                    tint = contentColor
                )
                CaptionLabel(text = "互联网", color = contentColor)
                CaptionLabel(text = "·", color = contentColor)
                Icon(
                    imageVector = Icons.Outlined.Archive,
                    contentDescription = null,
                    modifier = Modifier.size(11.dp),
                    tint = contentColor
                )
                CaptionLabel(text = "归档", color = contentColor)
            }
        }
    }
}

/**
 * Spinner and caption shown as a list item while a reply is pending. The wording depends on
 * whether web search is on.
 */
@Composable
internal fun TypingIndicator(isWebSearch: Boolean) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = EdgePadding)
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(14.dp),
            color = TypingIndicatorColor,
            strokeWidth = 1.5.dp
        )
        Text(
            text = if (isWebSearch) "联网搜索中…" else "AI 思考中…",
            style = TextStyle(color = TypingIndicatorColor, fontSize = 14.sp)
        )
    }
}

/**
 * Formats a timestamp relative to the current day in the device time zone: time only for today,
 * "昨天" plus the time for yesterday, otherwise month, day and time. Future timestamps fall into the
 * last branch.
 */
@Composable
internal fun TimestampLabel(timestamp: Long) {
    val now = Calendar.getInstance()
    val target = Calendar.getInstance().apply { timeInMillis = timestamp }
    // `HH` is the 24-hour clock, so 21:05 prints as "21:05", not "09:05".
    val fmt = SimpleDateFormat("HH:mm", Locale.CHINA)

    // Comparing both year and day-of-year keeps the same calendar day in different years from
    // matching.
    val isToday = now.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
        now.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR)
    // Yesterday is found by moving a calendar back one day rather than by subtracting from the day
    // number. On the first day of a year this yields the last day of the previous year, and both
    // fields are then compared.
    val isYesterday = run {
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        yesterday.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
            yesterday.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR)
    }

    val label = when {
        isToday -> fmt.format(Date(timestamp))
        isYesterday -> "昨天${fmt.format(Date(timestamp))}"
        else -> SimpleDateFormat("M月d日 HH:mm", Locale.CHINA).format(Date(timestamp))
    }
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp)
    ) {
        Box(
            modifier = Modifier
                .background(TimestampBackgroundColor.copy(alpha = 0.9f), CircleShape)
                .padding(horizontal = 10.dp, vertical = 4.dp)
        ) {
            Text(
                text = label,
                style = TextStyle(color = Color(0xFFB7B7B7), fontSize = 12.sp, fontWeight = FontWeight.Medium)
            )
        }
    }
}

/**
 * Row with a back button, a title, and a clear button pushed to the end by a weighted spacer. The
 * clear button is shown only when there are messages.
 */
@Composable
private fun ChatTopBar(
    hasMessages: Boolean,
    onNavigateBack: () -> Unit,
    onClearChat: () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = EdgePadding - 8.dp)
            .padding(top = 6.dp)
    ) {
        TopBarIconButton(
            icon = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "返回",
            tint = Color.Black,
            onClick = onNavigateBack
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = "基于归档提问",
            style = TextStyle(color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        )
        Spacer(modifier = Modifier.weight(1f))
        if (hasMessages) {
            TopBarIconButton(
                icon = Icons.Filled.DeleteOutline,
                contentDescription = "清空对话",
                tint = Color(0xFF9E9E9E),
                iconSize = 16.dp,
                onClick = onClearChat
            )
        }
    }
}

/**
 * Right-aligned user bubble filled with the primary color and white text.
 */
@Composable
private fun UserBubble(message: AIChatMessage) {
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = EdgePadding, end = EdgePadding)
    ) {
        // The fixed 48dp spacer keeps a minimum left gap, so long messages wrap before coming
        // within 48dp of the left inset.
        Spacer(modifier = Modifier.width(48.dp))
        Box(
            modifier = Modifier
                .background(AppTheme.colors.primary, RoundedCornerShape(18.dp))
                .padding(horizontal = 14.dp, vertical = 10.dp)
        ) {
            Text(
                text = message.content,
                style = TextStyle(
                    color = Color.White,
                    fontSize = BodyFontSize,
                    lineHeight = (BodyFontSize.value + 5).sp
                )
            )
        }
    }
}

/**
 * Assistant replies are drawn without a bubble. The source pill appears only when `sourceType` is
 * non-null.
 */
@Composable
private fun AssistantContent(message: AIChatMessage) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = EdgePadding, end = EdgePadding)
    ) {
        message.sourceType?.let { SourceTypeLabel(sourceType = it) }
        // The provided color and style reach the unstyled `Text` below, giving it primary-colored
        // 15sp text with a 20sp line height.
        CompositionLocalProvider(
            LocalContentColor provides AppTheme.colors.primary,
            LocalTextStyle provides MaterialTheme.typography.bodyMedium.copy(
                color = AppTheme.colors.primary,
                fontSize = BodyFontSize,
                lineHeight = (BodyFontSize.value + 5).sp
            )
        ) {
            Text(text = message.content)
        }
    }
}

/**
 * Web-search chip that looks pressed (dark fill, white text, no visible border) when enabled and
 * plain otherwise. Each tap calls the toggle.
 */
@Composable
private fun ComposeWebSearchSection(
    webSearchEnabled: Boolean,
    onToggle: () -> Unit
) {
    val containerColor = if (webSearchEnabled) SelectedChipColor else InputBackgroundColor
    val contentColor = if (webSearchEnabled) Color.White else SecondaryTextColor
    // A transparent border is kept rather than removed, so the chip's size does not change between
    // states.
    val borderColor = if (webSearchEnabled) Color.Transparent else InputBorderColor
    // The shadow sits on the outer `Box` while the fill, border and click handling sit on the
    // inner `Row`.
    Box(
        modifier = Modifier
            .wrapContentWidth()
            .shadow(
                elevation = 7.dp,
                shape = RoundedCornerShape(8.dp),
                ambientColor = Color.Black.copy(alpha = 0.09f),
                spotColor = Color.Black.copy(alpha = 0.09f)
            )
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .background(containerColor, RoundedCornerShape(8.dp))
                .border(0.6.dp, borderColor, RoundedCornerShape(8.dp))
                .clickable(onClick = onToggle)
                .padding(horizontal = 14.dp, vertical = 7.dp)
        ) {
            Icon(
                imageVector = Icons.Outlined.Language,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = contentColor
            )
            Text(
                text = "联网搜索",
                style = TextStyle(
                    color = contentColor,
                    fontSize = 14.sp,
                    fontWeight = if (webSearchEnabled) FontWeight.SemiBold else FontWeight.Normal
                )
            )
        }
    }
}

/**
 * Full-width 34dp prompt suggesting web search. A tap anywhere on the row calls `onToggle`.
 */
@Composable
internal fun WebSearchTip(onToggle: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .height(34.dp)
            .shadow(
                elevation = 7.dp,
                shape = RoundedCornerShape(8.dp),
                ambientColor = Color.Black.copy(alpha = 0.09f),
                spotColor = Color.Black.copy(alpha = 0.09f)
            )
            .background(WebSearchTipColor, RoundedCornerShape(8.dp))
            .border(0.6.dp, WebSearchTipBorderColor, RoundedCornerShape(8.dp))
            .clickable(onClick = onToggle)
            .padding(horizontal = 14.dp)
    ) {
        Text(
            text = "联网搜索",
            style = TextStyle(color = WebSearchTipTextColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        )
        Spacer(modifier = Modifier.width(15.dp))
        Text(
            text = "打开后可基于联网数据分析",
            style = TextStyle(color = WebSearchTipTextColor, fontSize = 12.sp)
        )
        Spacer(modifier = Modifier.weight(1f))
        // Switch drawn in its off position
        Box(
            contentAlignment = Alignment.CenterStart,
            modifier = Modifier
                .size(49.dp, 23.dp)
                .background(Color.White, CircleShape)
        ) {
            // A 17dp knob inset 3dp from the start of the 49×23dp track, which also leaves (23 −
            // 17) / 2 = 3dp above and below.
            Box(
                modifier = Modifier
                    .padding(start = 3.dp)
                    .size(17.dp)
                    .background(Color(0xFFC9CDD1), CircleShape)
            )
        }
    }
}

/**
 * Welcome block shown before the first message, reporting the folder count and the total file
 * count computed by the screen.
 */
@Composable
internal fun EmptyArchiveState(folderCount: Int, fileCount: Int) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 60.dp, bottom = 40.dp)
    ) {
        Icon(
            imageVector = Icons.Filled.Chat,
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = Color(0xFFCCCCCC)
        )
        Text(
            text = "你好，我是 AI 助手",
            style = TextStyle(color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        )
        Text(
            text = "可以向我询问归档文件的任何问题",
            style = TextStyle(color = Color(0xFF9E9E9E), fontSize = 14.sp)
        )
        Text(
            text = "当前已归档 $folderCount 个文件夹，$fileCount 个文件",
            style = TextStyle(color = Color(0xFFBBBBBB), fontSize = 13.sp)
        )
    }
}

/** The chat screen's parts in the calling form of the decompiled lambdas. */
object ArchiveChatScreen {
    /** The source label of an answer ([SourceTypeLabel]) in the calling form of the decompiled lambdas. */
    @JvmStatic
    fun SourceLabel(sourceType: AIResultSourceType, composer: P.m_2, @Suppress("UNUSED_PARAMETER") changed: Int) =
        facade.composeContent(composer) { SourceTypeLabel(sourceType) }

    /** The web-search chip ([ComposeWebSearchSection]) in the calling form of the decompiled lambdas (FlagLambda). */
    @JvmStatic
    fun WebSearchToggle(enabled: Boolean, onToggle: () -> Unit, composer: P.m_2, @Suppress("UNUSED_PARAMETER") changed: Int) =
        facade.composeContent(composer) { ComposeWebSearchSection(webSearchEnabled = enabled, onToggle = onToggle) }
}
