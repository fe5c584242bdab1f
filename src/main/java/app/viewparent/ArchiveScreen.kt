/*
 * Builds the archive tab: a top bar, a heading, then either a three-column grid of the folders
 * exposed by ArchiveViewModel or an empty-state placeholder, with a fading strip, an AI chat entry
 * bar and a short-lived success toast layered over the bottom. ArchiveScreen owns the create
 * dialog, the draft title and the toast flag. It calls viewModel.createFolder and
 * viewModel.deleteFolder only from a dialog's confirm button. FolderItem keeps its own
 * delete-confirm flag and reports a confirmed delete through onDeleteClick, which ArchiveScreen
 * maps to that folder's id. Opening a folder, search and the AI chat are left to the caller
 * through the three navigation callbacks.
 */
package app.viewparent

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import app.archive.ui.ArchiveViewModel
import app.theme.AppTheme

import com.selrivel.deal.R
import com.selrivel.deal.data.model.ArchiveFolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Screen entry point; the view model defaults to the Hilt-provided instance scoped to the current
 * navigation destination, and the callbacks receive a folder id or nothing.
 */
@Composable
fun ArchiveScreen(
    onOpenFolder: (String) -> Unit,
    onOpenSearch: ()->Unit,
    onOpenAiChat: () -> Unit,
    viewModel: ArchiveViewModel = hiltViewModel()
) {
    // Recomposes whenever the folders flow emits; the same list drives both the empty check and
    // the grid items.
    val allFolders by viewModel.folders.collectAsState()

    // Plain remember state, so the dialog flag, draft title and toast flag survive recomposition
    // but are lost on configuration change.
    val showAddFolder = remember { mutableStateOf(false) }

    // Cleared on confirm and on cancel but not in onDismissRequest, so closing the dialog by
    // tapping outside keeps the typed text for the next time it opens.
    val newFolderName = remember { mutableStateOf("") }

    // Set true when a folder is created and reset 300 ms later, which drives the fade in and out
    // of the toast below.
    val showCreateSuccess = remember { mutableStateOf(false) }

    // Children of this Box draw in order, so the gradient, chat bar and toast declared after the
    // Column sit on top of the grid's lower edge.
    Box(modifier = Modifier.fillMaxSize().background(AppTheme.colors.background).statusBarsPadding()) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            ArchiveTopBar(
                onAddFolder = { showAddFolder.value = true },
                onOpenSearch = onOpenSearch
            )

            Text(
                "归档",
                modifier = Modifier.padding(start = 30.dp, top = 16.dp, end = 30.dp),
                style = TextStyle(color = Color.Black, fontSize = 28.sp, fontWeight = FontWeight.Bold)
            )

            // EmptyArchiveState fills the space left below the heading, so its content is centred
            // in that remaining area.
            if (allFolders.isEmpty()) {
                EmptyArchiveState()
            } else {
                // Fixed(3) splits the width into three equal columns on any screen width;
                // weight(1f) gives the grid only the height left after the top bar and heading, so
                // it scrolls instead of pushing past the screen.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    contentPadding = PaddingValues(start = 24.dp, top = 44.dp, end = 24.dp, bottom = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(32.dp),
                    horizontalArrangement = Arrangement.spacedBy(29.dp)
                ) {
                    // Keying by id keeps each cell's remembered state, including its
                    // delete-confirm flag, attached to the same folder when items are removed or
                    // reordered; keys must be unique within the list.
                    items(
                        items = allFolders,
                        key = { it.id }
                    ) { folder ->
                        FolderItem(
                            folder = folder,
                            onClick = {
                                onOpenFolder(folder.id)
                            },
                            onDeleteClick = {
                                // 删除文件夹
                                viewModel.deleteFolder(folder.id)
                            },
                        )
                    }
                }
            }
        }

        // Offsets are measured from the bottom edge: the strip sits 64 dp up and the chat bar 76
        // dp up, and both add the navigation bar inset inside their own modifiers.
        GradientBackground(Modifier.align(Alignment.BottomCenter).padding(bottom = 64.dp))

        ChatInputBar(
            onOpenAiChat = onOpenAiChat,
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 76.dp)
        )

        // Placed 140 dp from the bottom so the toast shows above the chat bar rather than over it.
        AnimatedVisibility(
            visible = showCreateSuccess.value,
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 140.dp),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            SuccessToast("创建成功")
        }
    }

    // The dialog is emitted outside the Box; AlertDialog opens in its own window, so its place in
    // the tree does not affect the screen layout.
    if (showAddFolder.value) {
        AlertDialog(
            onDismissRequest = {
                showAddFolder.value = false
            },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.createFolder(newFolderName.value)
                    newFolderName.value = ""
                    showAddFolder.value = false
                    showCreateSuccess.value = true
                    CoroutineScope(Dispatchers.Main).launch {
                        // Runs on the main dispatcher, so the flag is written on the UI thread;
                        // 300 ms is how long the toast stays fully shown before fadeOut begins.
                        kotlinx.coroutines.delay(300)
                        showCreateSuccess.value = false
                    }
                }) {
                    Text("创建")
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    newFolderName.value = ""
                    showAddFolder.value = false
                }) {
                    Text("取消")
                }
            },
            title = {
                Text("创建新文件夹")
            },
            text = {
                OutlinedTextField(
                    value = newFolderName.value,
                    onValueChange = { newFolderName.value = it },
                    singleLine = true,
                    placeholder = {
                        Text("输入文件夹标题")
                    }
                )
            }
        )
    }
}

/**
 * Decorative icon on the left; a weighted spacer pushes the add-folder and search icons to the
 * right edge. Unspecified tint keeps the drawables' own colours.
 */
@Composable
fun ArchiveTopBar(onAddFolder: () -> Unit, onOpenSearch: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 30.dp, top = 6.dp, end = 28.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.icon_navigation_ai_conversation),
            contentDescription = null,
            modifier = Modifier.size(34.dp),
            tint = Color.Unspecified
        )

        // Takes all free width, so the two action icons stay right-aligned whatever the screen
        // width.
        Spacer(modifier = Modifier.weight(1f))

        Icon(painter = painterResource(id = R.drawable.icon_toolbar_add_file), contentDescription = "新建文件夹",
            modifier = Modifier.size(28.dp).clickable(onClick = onAddFolder),
            tint = Color.Unspecified)

        Spacer(modifier = Modifier.width(8.dp))

        Icon(
            painter = painterResource(id = R.drawable.icon_toolbar_search),
            contentDescription = "搜索",
            modifier = Modifier.size(27.dp).clickable(onClick = onOpenSearch),
            tint = Color.Unspecified)
    }
}

/**
 * One grid cell: folder art, title, item count and a delete link whose confirmation dialog lives
 * in this composable.
 */
@Composable
fun FolderItem(
    folder: ArchiveFolder,
    onClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    // Per-cell flag; since the grid keys cells by folder id, an open confirmation stays with its
    // folder.
    val showDeleteConfirm = remember { mutableStateOf(false) }

    // The whole column opens the folder, but the nested delete text has its own clickable, which
    // takes taps on it so they open the confirmation instead.
    Column(
        modifier = Modifier.clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Box(
            modifier = Modifier
                .size(width = 95.dp, height = 86.dp)
                .background(Color(0xFFEFF5FF), RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.icon_floder),
                contentDescription = null,
                modifier = Modifier.size(width = 95.dp, height = 86.dp),
                tint = Color.Unspecified
            )
        }

        // Width 93 dp and two lines at most; default overflow clips, so longer titles are cut off
        // without an ellipsis.
        Text(
            text = folder.title,
            modifier = Modifier.width(93.dp),
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = TextStyle(color = Color(0xFF4A4A4A), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        )

        // Counts the folder's items, e.g. a folder holding 3 items shows "3 个文件".
        Text(
            text = "${folder.items.size} 个文件",
            style = TextStyle(color = Color(0xFF9E9E9E), fontSize = 11.sp)
        )

        Text(
            text = "删除",
            modifier = Modifier.clickable {
                showDeleteConfirm.value = true
            },
            style = TextStyle(color = Color(0xFFE85D5D), fontSize = 10.sp)
        )
    }

    // Confirm calls onDeleteClick before clearing the flag; once the view model drops the folder,
    // this cell and its dialog leave composition together.
    if (showDeleteConfirm.value) {
        AlertDialog(
            onDismissRequest = { showDeleteConfirm.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        onDeleteClick()
                        showDeleteConfirm.value = false
                    }
                ) {
                    Text("确认删除", color = Color(0xFFE85D5D))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        showDeleteConfirm.value = false
                    }
                ) {
                    Text("取消")
                }
            },
            title = {
                Text("删除确认")
            },
            text = {
                Text("确定删除「${folder.title}」吗？")
            }
        )
    }
}

/**
 * Placeholder shown when the folder list is empty: an icon and two hint lines centred in the space
 * it fills.
 */
@Composable
fun EmptyArchiveState() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = Icons.Default.FolderOpen,
            contentDescription = null,
            modifier = Modifier.size(50.dp),
            tint = Color(0xFFCCCCCC)
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = "暂无归档文件夹",
            style = TextStyle(color = Color(0xFF9E9E9E), fontSize = 15.sp)
        )

        Text(
            text = "点击右上角图标新建文件夹",
            style = TextStyle(color = Color(0xFFBBBBBB), fontSize = 13.sp)
        )
    }
}

/**
 * An Int argument to RoundedCornerShape is a percentage, so 40 rounds each corner by 40% of the
 * shorter side; background comes before padding, so the pill includes the 20/10 dp padding.
 */
@Composable
fun SuccessToast(text: String) {
    Row(
        modifier = Modifier.background(Color.White, RoundedCornerShape(40)).padding(horizontal = 20.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Default.CheckCircle,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = Color(0xFF10A026)
        )

        Spacer(modifier = Modifier.width(6.dp))

        Text(
            text,
            style = TextStyle(color = Color(0xFF333333), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        )
    }
}

/**
 * Modifier order matters here: outer margins and the inset first, then the fixed 60 dp height,
 * background, border, shadow and click area, then 18 dp inner padding, so the whole bar is
 * tappable while its content stays inset.
 */
@Composable
fun ChatInputBar(onOpenAiChat: () -> Unit,
                 modifier: Modifier
) {
    Row(
        modifier = modifier
            .navigationBarsPadding()
            .padding(horizontal = 25.dp, vertical = 16.dp)
            .fillMaxWidth()
            .height(60.dp)
            .background(Color(0xFFFCFCFC), RoundedCornerShape(16.dp))
            .border(0.6.dp, Color(0xFFE1E1E1), RoundedCornerShape(16.dp))
            .shadow(
                elevation = 13.8.dp,
                shape = RoundedCornerShape(16.dp),
                ambientColor = Color(0x17000000),
                spotColor = Color(0x17000000)
            )
            .clickable(onClick = onOpenAiChat)
            .padding(horizontal = 18.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.icon_ai_chat_entry),
            contentDescription = null,
            modifier = Modifier.size(width = 22.dp, height = 20.dp),
            tint = Color.Unspecified
        )

        Spacer(modifier = Modifier.width(10.dp))

        // Only a label, not a text field; the weight pushes the send icon to the far end, and
        // tapping anywhere just calls onOpenAiChat.
        Text(
            text = "帮助你回答、生成任何内容",
            modifier = Modifier.weight(1f),
            style = TextStyle(color = Color(0xFFC2C2C2), fontSize = 16.sp)
        )

        Icon(
            imageVector = Icons.Filled.Send,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color(0xFF323232)
        )
    }
}

/**
 * Linear gradient with default start and end runs from the top-left to the bottom-right corner,
 * from fully transparent to alpha 0x8A, about 54% opaque. It is painted after
 * navigationBarsPadding, so the inset is taken out of the 64 dp height.
 */
@Composable
fun GradientBackground(modifier: Modifier) {
    Box(
        modifier = modifier.fillMaxWidth().height(64.dp).navigationBarsPadding().background(
            Brush.linearGradient(
                listOf(
                    Color(0x00F9F9F9),
                    Color(0x8AF9F9F9),
                )
            )
        )
    )
}
