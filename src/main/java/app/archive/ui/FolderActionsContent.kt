/*
 * Renders the folder screen's action cards as InfoHeaderCard entries in a column spaced 10 dp
 * apart. Each card gets an onClick handler object built from the constructor's values and kept by
 * remember. The recording card passes the app context, hostState, archive controller, selection
 * and dialogHost to AddFromRecordingClick. The import card wraps the activity-result launcher in
 * LauncherClick, and the chat card wraps the chat callback and folder in CallbackClick. hostState
 * is the one value passed to all three handlers.
 */
package app.archive.ui

import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.TextSnippet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

import app.actions.CallbackClick
import app.actions.LauncherClick

import app.input.ComposeScreenHelpers
import app.input.LetterQuoteView

import com.selrivel.deal.data.model.ArchiveFolder

// Column of three entry cards: add from recording, import a text file, folder AI chat.
internal class FolderActionsContent(
    val archiveController: MutableState<Any?>,
    val selection: Set<Long>,
    val appContext: Context,
    val importLauncher: ManagedActivityResultLauncher<*, *>,
    val chatLauncher: (ArchiveFolder) -> Unit,
    val folder: ArchiveFolder,
    val hostState: MutableState<String?>,
    val dialogHost: MutableState<String?>
) {
    /**
     * As an operator invoke, a constructed instance is drawn by calling it, for example
     * FolderActionsContent(...)() inside another composable.
     */
    @Composable
    operator fun invoke() {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            ComposeScreenHelpers.InfoHeaderCard(
                icon = LetterQuoteView.icon(),
                title = "从录音添加",
                description = "选择一条录音加入当前文件夹",
                onClick = remember(archiveController, selection, appContext) {
                    // Keyed on archiveController, selection and appContext only, so a new
                    // hostState or dialogHost object on its own keeps the earlier handler.
                    AddFromRecordingClick(appContext, hostState, archiveController, selection, dialogHost)
                }
            )

            ComposeScreenHelpers.InfoHeaderCard(
                icon = Icons.Filled.TextSnippet,
                title = "导入文本文件",
                description = "支持 TXT / CSV / JSON 等格式",
                onClick = remember(importLauncher) {
                    // Rebuilt only when the importLauncher instance changes.
                    LauncherClick(importLauncher, 14, hostState)
                }
            )

            ComposeScreenHelpers.InfoHeaderCard(
                icon = Icons.Filled.Forum,
                title = "进入该文件夹 AI 对话",
                description = "基于当前文件夹内容发起提问",
                onClick = remember(chatLauncher, folder) {
                    // Keyed on chatLauncher and folder, so showing another folder yields a new
                    // handler bound to that folder.
                    CallbackClick(chatLauncher, folder, hostState, 4)
                }
            )
        }
    }
}
