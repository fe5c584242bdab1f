package screens

import P.m_2
import android.content.Context
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TextSnippet
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Mic
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import app.input.ComposeScreenHelpers
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.VoiceNote

/**
 * The add dialog's options (FolderActionsContent's three cards): add a recording (opens the pick dialog,
 * or "暂无可添加的录音" when every recording is in the folder), import a text file (the file picker), and
 * the AI chat about this folder. Each closes the add dialog.
 */
class AddOptionsContent(
    private val summariesState: State<*>,
    private val existingIds: Set<*>,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<*, *>,
    private val onOpenAiChat: (String) -> Unit,
    private val folder: ArchiveFolder,
    private val showAddDialog: MutableState<Boolean>,
    private val showPickDialog: MutableState<Boolean>,
) : Function2<m_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: m_2, changed: Int) {
        // The body is built as a composable lambda and then called as a plain two-argument
        // function, with the changed mask passed through untouched.
        val content: @Composable () -> Unit = {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // Obtained once inside the column and handed to all three cards.
                val facade = P.facade(currentComposer)
                ComposeScreenHelpers.InfoHeaderCard(Icons.Filled.Mic, "从录音添加", "选择一条录音加入当前文件夹", {
                    showAddDialog.value = false
                    // A note is addable when its id is not in existingIds. With ids 1 and 2 and
                    // existingIds {1}, note 2 qualifies and the pick dialog opens. With an empty
                    // list or every id present, the toast shows instead.
                    val notes = summariesState.value as List<VoiceNote>
                    if (notes.any { it.id !in existingIds }) {
                        showPickDialog.value = true
                    } else {
                        Toast.makeText(context, "暂无可添加的录音", Toast.LENGTH_SHORT).show()
                    }
                }, facade, 0)
                ComposeScreenHelpers.InfoHeaderCard(Icons.AutoMirrored.Filled.TextSnippet, "导入文本文件", "支持 TXT / CSV / JSON 等格式", {
                    showAddDialog.value = false
                    (launcher as ManagedActivityResultLauncher<String, *>).launch("text/*")
                }, facade, 0)
                ComposeScreenHelpers.InfoHeaderCard(Icons.Filled.Forum, "进入该文件夹 AI 对话", "基于当前文件夹内容发起提问", {
                    showAddDialog.value = false
                    onOpenAiChat(folder.id)
                }, facade, 0)
            }
        }
        (content as (Composer, Int) -> Unit)(P.unwrap(composer), changed)
    }
}
