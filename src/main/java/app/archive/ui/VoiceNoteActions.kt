/*
 * Runs one of five click actions picked by actionIndex, taking its inputs from the untyped
 * receiver, subject and extra fields and the state holder. Index 0 creates an archive folder from
 * a typed name, and index 1 adds a voice note to the current folder unless an item already points
 * at it. Index 2 sends a typed prompt through the workspace view model, index 3 copies a note's
 * content to the clipboard, and any other index launches a LoginJob. The secondary constructors
 * fix the argument order for indices 4 and 0; the other indices use the primary constructor, whose
 * field types must match the casts in invoke.
 */
package app.archive.ui

import P.f0_2
import android.content.Context
import android.widget.Toast
import app.login.LoginJob
import app.login.LoginViewModel
import app.workspace.SendPromptJob
import app.workspace.WorkspaceViewModel
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.ArchiveItem
import com.selrivel.deal.data.model.VoiceNote
import java.time.Instant
import java.util.UUID
import u6.S_2
import u6.k
import u6.q
import androidx.compose.ui.focus.a
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class VoiceNoteActions(
    val receiver: Any?,
    val subject: Any?,
    val extra: Any?,
    val state: f0_2<Any?>,
    val actionIndex: Int,
) : () -> Unit {

    /**
     * This pairing always selects the else branch (index 4): the coroutine scope goes in as
     * receiver, the second state as subject, and the login view model as extra.
     */
    constructor(scope: CoroutineScope, viewModel: LoginViewModel, state: f0_2<Any?>, subject: f0_2<Any?>) :
        this(scope, subject, viewModel, state, 4)

    /**
     * Folder-creation pairing: state holds the typed name, and subject and extra are the two
     * states that index 0 sets to false and true once the folder is saved.
     */
    constructor(viewModel: FolderViewModel, state: f0_2<Any?>, subject: f0_2<Any?>, extra: f0_2<Any?>) :
        this(viewModel, subject, extra, state, 0)

    /**
     * Field types are checked only by the casts here, so a wrongly typed field fails when the
     * action runs, not when it is built.
     */
    override fun invoke() {
        when (actionIndex) {
            0 -> {
                // The name is trimmed first, so a name of only spaces changes nothing and leaves
                // every state as it was.
                val name = (state.value as String).trim()
                if (name.isNotEmpty()) {
                    val store = (receiver as FolderViewModel).archiveStore
                    // Each folder gets a random UUID id, the current instant as an ISO-8601
                    // string, and no items.
                    val added = listOf(ArchiveFolder(id = UUID.randomUUID().toString(), name = name, createdAt = Instant.now().toString(), items = emptyList()))
                    val foldersFlow = store.foldersFlow
                    // the new folder is placed before the existing ones
                    foldersFlow.k(null, added + (foldersFlow.value as Iterable<ArchiveFolder>))
                    // save() is called only after the flow holds the new list.
                    store.save()
                    state.value = ""
                    (subject as f0_2<Any?>).value = false
                    (extra as f0_2<Any?>).value = true
                }
            }

            1 -> {
                val note = subject as VoiceNote
                val picker = receiver as FolderViewModel
                // The note is looked up again by id in the current notes list, so the stored item
                // takes the latest title and content. If the note is gone, control drops to the
                // final toast.
                val checked = ((picker.notesStore.notes.q as S_2<*>).value as Iterable<VoiceNote>).find { it.id == note.id }
                val context = extra as Context
                if (checked != null) {
                    val store = picker.archiveStore
                    val folderId = picker.folderId
                    // If no folder matches folderId, alreadyAdded stays false and addItem is still
                    // called with that id. For example, an item whose sourceId is n1 blocks note
                    // n1 from being added again.
                    val folder = ((store.folders.q as S_2<*>).value as Iterable<ArchiveFolder>).find { it.id == folderId }
                    // a recording counts as added when an item of the folder already points at it
                    val alreadyAdded = folder != null &&
                        folder.items.any { it.sourceNoteId == checked.id || it.sourceId == checked.id }
                    if (!alreadyAdded) {
                        store.addItem(
                            item = ArchiveItem(
                                id = UUID.randomUUID().toString(),
                                title = checked.title,
                                content = checked.content,
                                type = "recording",
                                sourceId = checked.id,
                                sourceNoteId = checked.id,
                                createdAt = Instant.now().toString(),
                            ),
                            folderId = folderId,
                        )
                        state.value = false
                        Toast.makeText(context, "已添加录音", Toast.LENGTH_SHORT).show()
                        // The return skips the toast below, which otherwise shows both for a note
                        // already added and for one no longer in the list.
                        return
                    }
                }
                Toast.makeText(context, "该录音已添加过", Toast.LENGTH_SHORT).show()
            }

            2 -> {
                // The prompt is trimmed, and a blank one does nothing, not even hiding the
                // keyboard.
                val prompt = (state.value as String).trim()
                if (prompt.isNotEmpty()) {
                    state.value = ""
                    (receiver as SoftwareKeyboardController?)?.hide()
                    (subject as androidx.compose.ui.focus.b_2).a(8, false, true)
                    val vm = extra as WorkspaceViewModel
                    // The trimmed prompt goes to SendPromptJob, and the input state was already
                    // cleared before the job is launched.
                    r6.v_2.q(androidx.lifecycle.S_2.g(vm), null, null, SendPromptJob(vm, prompt, null), 3)
                }
            }

            3 -> {
                val note = subject as VoiceNote
                (receiver as ClipboardManager).setText(AnnotatedString(note.content))
                // state is set to false only after the text has been put on the clipboard.
                state.value = false
                Toast.makeText(extra as Context, "已复制原文", Toast.LENGTH_SHORT).show()
            }

            else -> {
                // Reached for index 4 and for any index that is negative or above 4.
                val viewModel = extra as LoginViewModel
                val other = subject as f0_2<Any?>
                val job = LoginJob(viewModel, state, other, null)
                // The job is launched in the scope that was passed in as receiver, with the login
                // view model and both states.
                r6.v_2.q(receiver as CoroutineScope, null, null, job, 3)
            }
        }
    }
}
