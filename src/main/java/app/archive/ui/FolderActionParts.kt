package app.archive.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.vector.ImageVector
import app.input.ComposeScreenHelpers
import com.selrivel.deal.data.model.VoiceNote

/**
 * [ComposeScreenHelpers.InfoHeaderCard] (icon, title, subtitle, click) as a composable, the form
 * FolderActionsContent calls it in.
 */
@Composable
internal fun ComposeScreenHelpers.InfoHeaderCard(icon: ImageVector, title: String, description: String, onClick: () -> Unit) =
    InfoHeaderCard(icon, title, description, onClick, P.facade(currentComposer), 0)

/**
 * The "从录音添加" card's click (FolderActionsContent): [NoteArchiveAction] kind 0, which closes the add
 * dialog and opens the recording picker, or toasts when every recording is in the folder already.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
internal fun AddFromRecordingClick(
    context: Context,
    addDialog: MutableState<*>,
    notes: MutableState<*>,
    existingIds: Set<*>,
    pickDialog: MutableState<*>,
): () -> Unit {
    // The casts are unchecked: the states must hold a Boolean and a VoiceNote list and the ids
    // must be Strings, or the action fails when it uses them.
    val action = NoteArchiveAction(
        context,
        addDialog as MutableState<Boolean>,
        notes as MutableState<List<VoiceNote>>,
        existingIds as Set<String>,
        pickDialog as MutableState<Boolean>,
    )
    // The action is built once per call; every click of the returned lambda reuses it.
    return { action() }
}
