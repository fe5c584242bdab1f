/*
 * Builds a Compose screen that lists document templates in titled, horizontally scrolling groups,
 * with a search field, a file upload action and a brief upload confirmation. TemplateScreen
 * collects three flows from TemplateViewModel (filtered groups, search text and upload flag) and
 * passes plain values down to stateless children. The children report user actions upward through
 * callbacks: typing and clearing go to setSearch and clearSearch, a picked file's uri goes to
 * uploadTemplate, and a tap on a card goes to the caller's onPickTemplate. A delete chosen from a
 * card's long-press menu goes to deleteUserTemplate. The only state below the screen is each
 * card's menu flag.
 */
package app.ui.template

import app.theme.LocalDealColors
import app.document.DocTemplate
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.FileUpload
import androidx.compose.material.icons.outlined.SearchOff
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Shared palette for the composables below; as public top-level vals they can be referenced from
 * anywhere in the package.
 */
val SearchBarBackground = Color(0xFFEAEAEA)
val AccentGreen = Color(0xFF10A026)
val AccentOrange = Color(0xFFEBA954)
val GreenGradientStart = Color(0xFFE5FFE9)
val OrangeGradientStart = Color(0xFFFFF5E9)
val CardBorder = Color(0xFFC9C9C9)
val TitleText = Color(0xFF4A4A4A)
val CountText = Color(0xFF99B09C)
val NoMatchText = Color(0xFF999999)
val NoMatchIcon = Color(0xFFCCCCCC)
val SearchHint = Color(0xFFB5B5B5)

/**
 * 无搜索结果时的占位内容
 */
@Composable
fun ShowNoMatchPlaceholder() {
    // TemplateScreen shows this only when the filtered list is empty and the query is not, so the
    // 80.dp top padding places it below the search bar; icon and text are centred with a 12.dp
    // gap.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 80.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // No content description, since the text below carries the meaning for accessibility
        // services.
        Icon(
            imageVector = Icons.Outlined.SearchOff,
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = NoMatchIcon
        )
        Text(
            text = "\u672a\u627e\u5230\u5339\u914d\u7684\u6a21\u677f",
            style = TextStyle(color = NoMatchText, fontSize = 16.sp)
        )
    }
}

/**
 * Only the 28.dp box on the right reacts to taps; the tinted document badge on the left is
 * decorative. TemplateScreen wires onClick to the system content picker.
 */
@Composable
fun UploadTemplateButton(
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 30.dp, top = 10.dp, end = 30.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(34.dp)
                .background(AccentGreen.copy(alpha = 0.12f), RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Outlined.Description,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = AccentGreen
            )
        }
        // Weighted spacer takes all leftover width, so the upload icon always sits at the row's
        // end whatever the screen width.
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier
                .size(28.dp)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Outlined.FileUpload,
                contentDescription = "\u4e0a\u4f20\u6a21\u677f",
                modifier = Modifier.size(28.dp),
                tint = Color.Black
            )
        }
    }
}

/**
 * Stateless: the caller owns the query, each edit is sent to onQueryChange, and the field shows
 * only the value passed back in, so typing has no visible effect unless the caller updates query.
 */
@Composable
fun SearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    onClear: () -> Unit,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(62.dp)
            .background(SearchBarBackground, RoundedCornerShape(14.dp))
            .padding(start = 24.dp, end = 26.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weighted Box lets the field and the hint share one slot while the trailing icons keep
        // their fixed widths.
        Box(modifier = Modifier.weight(1f)) {
            BasicTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold),
                singleLine = true,
                cursorBrush = SolidColor(AccentGreen)
            )
            // Hint shown over the empty field
            if (query.isEmpty()) {
                // Drawn after the field in the same Box so it overlays it; any character, even a
                // single space, hides it.
                Text(
                    text = "AI\u641c\u7d22\u6587\u6863\u6a21\u677f",
                    style = TextStyle(color = SearchHint, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                )
            }
        }
        // The clear button and its gap appear only with text, so the search icon shifts 20 + 10 =
        // 30.dp left as soon as typing starts.
        if (query.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clickable(onClick = onClear),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "\u6e05\u7a7a",
                    modifier = Modifier.size(20.dp),
                    tint = Color(0xFFBEBEBE)
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
        }
        // Decorative and not clickable; filtering follows each query change, not a submit action.
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = null,
            modifier = Modifier.size(23.dp),
            tint = Color.Black
        )
    }
}

/**
 * Renders one titled row of cards. topSpacing arrives as a Float and is turned into dp here. Cards
 * are composed with forEach inside a horizontal scroll, so every card in the group is composed at
 * once rather than lazily.
 */
@Composable
fun TemplateGroup(
    title: String,
    templates: List<DocTemplate>,
    onPickTemplate: (DocTemplate) -> Unit,
    onDeleteTemplate: (DocTemplate) -> Unit,
    topSpacing: Float
) {
    Column(
        modifier = Modifier.padding(top = topSpacing.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(start = 32.dp),
            style = TextStyle(color = Color.Black, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        )
        // horizontalScroll comes before padding, so the 30.dp inset belongs to the scrolled
        // content: the first card starts 30.dp in and the inset scrolls away with it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 30.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(19.dp)
        ) {
            // Each card gets lambdas that capture its own template, so the parent callbacks
            // receive the exact DocTemplate that was tapped or deleted.
            templates.forEach { template ->
                TemplateItem(
                    item = template,
                    onPick = { onPickTemplate(template) },
                    onDelete = { onDeleteTemplate(template) }
                )
            }
        }
    }
}

/**
 * isMine comes from comparing category with one fixed string, and that single flag picks the
 * accent colours, the bottom badge versus the use count, and whether a long press is enabled at
 * all.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TemplateItem(
    item: DocTemplate,
    onPick: () -> Unit,
    onDelete: () -> Unit
) {
    val isMine = item.category == "\u6211\u7684\u6a21\u677f"
    val subtitleColor = if (isMine) AccentOrange else AccentGreen
    val gradientStart = if (isMine) OrangeGradientStart else GreenGradientStart
    // Per-card flag: set true only by a long press and reset by dismissing the menu or choosing
    // its item.
    var menuExpanded by remember { mutableStateOf(false) }
    // The outer Box has no size of its own, so it wraps the card and the DropdownMenu pops up
    // anchored to that card.
    Box {
        // Modifier order matters: shadow, background and border cover the full 138 by 182 card,
        // the click area also covers it, and the padding afterwards only insets the content. The
        // gradient's offsets are pixels; the white stop at 0.457 lands near (26 + 0.457 × 86, 20 +
        // 0.457 × 142), about (65, 85) px.
        Box(
            modifier = Modifier
                .size(138.dp, 182.dp)
                .shadow(
                    elevation = 6.dp,
                    shape = RoundedCornerShape(9.dp),
                    ambientColor = Color.Black.copy(alpha = 0.1f),
                    spotColor = Color.Black.copy(alpha = 0.1f)
                )
                .background(
                    Brush.linearGradient(
                        0f to gradientStart,
                        0.457f to Color.White,
                        start = Offset(26f, 20f),
                        end = Offset(112f, 162f)
                    ),
                    RoundedCornerShape(9.dp)
                )
                .border(0.5.dp, CardBorder, RoundedCornerShape(9.dp))
                // Only user templates open the delete menu on long press
                .combinedClickable(
                    onLongClick = if (isMine) {
                        { menuExpanded = true }
                    } else null,
                    onClick = onPick
                )
                .padding(15.dp)
        ) {
            // After 15.dp padding on each side the content area is 108 by 152 dp.
            Column(modifier = Modifier.fillMaxSize()) {
                Text(
                    text = item.name,
                    style = TextStyle(color = TitleText, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                )
                Text(
                    text = item.subtitle,
                    style = TextStyle(color = subtitleColor, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                )
                // Weighted spacer pushes the badge or the use count to the card's bottom edge,
                // however short the title and subtitle are.
                Spacer(modifier = Modifier.weight(1f))
                if (isMine) {
                    Box(
                        modifier = Modifier
                            .background(AccentOrange.copy(alpha = 0.12f), RoundedCornerShape(4.dp))
                            .padding(horizontal = 8.dp, vertical = 3.dp)
                    ) {
                        Text(
                            text = "\u81ea\u5b9a\u4e49",
                            style = TextStyle(color = AccentOrange, fontSize = 12.sp, fontWeight = FontWeight.Medium)
                        )
                    }
                } else {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(9.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Filled.LocalFireDepartment,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = Color(0xFFE85D5D)
                        )
                        // Use count is shown as a raw integer with no grouping or abbreviation.
                        Text(
                            text = item.useCount.toString(),
                            style = TextStyle(color = CountText, fontSize = 14.sp)
                        )
                    }
                }
            }
        }
        // Anchored to the card through the enclosing Box; the item closes the menu before calling
        // onDelete, so the flag is already cleared when the delete callback runs.
        DropdownMenu(
            expanded = menuExpanded,
            onDismissRequest = { menuExpanded = false }
        ) {
            DropdownMenuItem(
                text = { Text("\u5220\u9664") },
                onClick = {
                    menuExpanded = false
                    onDelete()
                }
            )
        }
    }
}

/**
 * Pill-shaped confirmation with no state of its own; when it shows and hides is decided by the
 * AnimatedVisibility in TemplateScreen.
 */
@Composable
fun UploadSuccessMessage() {
    Row(
        modifier = Modifier
            .shadow(
                elevation = 8.dp,
                shape = CircleShape,
                ambientColor = Color.Black.copy(alpha = 0.1f),
                spotColor = Color.Black.copy(alpha = 0.1f)
            )
            .background(Color.White, CircleShape)
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.CheckCircle,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AccentGreen
        )
        Text(
            text = "\u6a21\u677f\u4e0a\u4f20\u6210\u529f",
            style = TextStyle(color = Color(0xFF333333), fontSize = 15.sp, fontWeight = FontWeight.Medium)
        )
    }
}

/**
 * Entry composable: reads the view model, lays out the scrolling page and overlays the upload
 * confirmation at the bottom.
 */
@Composable
fun TemplateScreen(
    onPickTemplate: (DocTemplate) -> Unit,
    viewModel: TemplateViewModel = hiltViewModel()
) {
    // collectAsState recomposes the screen on every emission of these flows, so the list, search
    // field and toast always reflect the view model's latest values.
    val displayList by viewModel.filteredTemplates.collectAsState()
    val query by viewModel.search.collectAsState()
    val uploadSuccess by viewModel.uploadSuccess.collectAsState()
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // Space kept free above the navigation bar
    val bottomSpace = with(LocalDensity.current) {
        // The inset is read in pixels and converted with the current density; a 48.dp navigation
        // bar gives 48 + 72 = 120.dp, used both as the list's end spacer and as the toast's bottom
        // offset.
        WindowInsets.navigationBars.getBottom(this).toDp()
    } + 72.dp
    // GetContent delivers a nullable uri (null when the picker is cancelled), and it is passed to
    // uploadTemplate unchecked together with the context.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        viewModel.uploadTemplate(context, uri)
    }
    // Tapping empty background clears focus, which ends editing in the search field; the null
    // indication keeps that tap invisible, and child clickables handle their own taps first.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalDealColors.current.background)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { focusManager.clearFocus() }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            UploadTemplateButton(onClick = { launcher.launch("*/*") })
            Text(
                text = "\u6587\u6863\u751f\u6210",
                modifier = Modifier.padding(start = 30.dp, top = 16.dp),
                style = TextStyle(color = Color.Black, fontSize = 28.sp, fontWeight = FontWeight.Bold)
            )
            SearchBar(
                query = query,
                onQueryChange = viewModel::setSearch,
                onClear = viewModel::clearSearch,
                modifier = Modifier.padding(start = 25.dp, top = 37.dp, end = 25.dp)
            )
            // With an empty list and an empty query neither branch draws anything, leaving only
            // the bottom spacer under the search bar.
            if (displayList.isEmpty() && query.isNotEmpty()) {
                ShowNoMatchPlaceholder()
            } else {
                displayList.forEachIndexed { index, group ->
                    val topSpacing = if (index == 0) 36f else 37f
                    // Delete is wired for every group, but only cards that pass TemplateItem's
                    // isMine check can open the menu that calls it.
                    TemplateGroup(
                        title = group.title,
                        templates = group.templates,
                        onPickTemplate = onPickTemplate,
                        onDeleteTemplate = viewModel::deleteUserTemplate,
                        topSpacing = topSpacing
                    )
                }
            }
            Spacer(modifier = Modifier.height(bottomSpace))
        }
        // Placed after the Column in the Box so it draws above the list; it slides in from its own
        // height below and fades, and it stays shown for as long as uploadSuccess is true.
        AnimatedVisibility(
            visible = uploadSuccess,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = bottomSpace),
            enter = fadeIn() + slideInVertically(initialOffsetY = { it }),
            exit = fadeOut() + slideOutVertically(targetOffsetY = { it })
        ) {
            UploadSuccessMessage()
        }
    }
}

/** The import success badge: the upload success message above. */
@Composable
fun ImportSuccessBadge() = UploadSuccessMessage()
