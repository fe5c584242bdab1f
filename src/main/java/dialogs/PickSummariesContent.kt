/*
 * Draws the list inside the pick dialog, reading the recordings from the summaries state each time
 * the content composes. Each row shows a title, plus a grey mark when the recording's id is in the
 * existing-id set given at construction. A tap passes the recording to the folder view model. The
 * boolean it returns decides between closing the dialog with a success toast and leaving it open
 * with a duplicate toast.
 */
package dialogs

import P.m_2
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selrivel.deal.data.model.VoiceNote
import app.archive.ui.FolderViewModel

/**
 * The pick dialog's list: the recordings, those already in the folder marked; a tap files the recording
 * in the folder and closes the dialog ("已添加录音"), or tells it was there ("该录音已添加过").
 */
class PickSummariesContent(
    private val summariesState: State<*>,
    private val existingIds: Set<*>,
    private val viewModel: FolderViewModel,
    private val context: Context,
    private val showPickDialog: MutableState<Boolean>,
    private val kind: Int,
) : Function2<m_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: m_2, changed: Int) {
        val content: @Composable () -> Unit = {
            val notes = summariesState.value as List<VoiceNote>
            LazyColumn(modifier = Modifier.heightIn(max = 360.dp)) {
                // Rows are keyed by recording id, so a row keeps its identity when the list
                // changes. LazyColumn requires these keys to be unique within the list.
                items(notes, key = { it.id }) { note ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable {
                            // A false result leaves the dialog open, so the user can pick another
                            // recording.
                            if (viewModel.addRecording(note)) {
                                showPickDialog.value = false
                                Toast.makeText(context, "已添加录音", Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(context, "该录音已添加过", Toast.LENGTH_SHORT).show()
                            }
                        }.padding(vertical = 10.dp)
                    ) {
                        Text(note.title, modifier = Modifier.weight(1f))
                        // The mark comes from the set passed in at construction, so it shows the
                        // ids known then, not recordings added later through this dialog.
                        if (note.id in existingIds) Text("已添加", color = Color(0xFF999999))
                    }
                }
            }
        }
        (content as (Composer, Int) -> Unit)(P.unwrap(composer), changed)
    }
}
