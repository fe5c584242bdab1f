package notes

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.archive.ui.FolderViewModel
import com.selrivel.deal.data.model.VoiceNote

/**
 * A recording picker row's click: files the recording in the view model's folder and closes the picker
 * ("已添加录音"), or tells it was there already ("该录音已添加过"), as PickSummariesContent does. The last
 * argument is the merged-class selector the caller passes.
 */
class NoteClickAction(
    private val viewModel: FolderViewModel,
    private val note: VoiceNote,
    private val context: Context,
    private val showPicker: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") selector: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // A false result leaves the picker open, so another recording can be chosen after the
        // notice.
        if (viewModel.addRecording(note)) {
            (showPicker as MutableState<Boolean>).value = false
            Toast.makeText(context, "已添加录音", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, "该录音已添加过", Toast.LENGTH_SHORT).show()
        }
    }
}
