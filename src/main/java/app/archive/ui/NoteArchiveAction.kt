/*
 * Confirms one of two dialog actions. Each public constructor fixes a kind and routes its
 * arguments into the untyped source, payload and target, which invoke casts back. Kind 0 clears
 * dialogShown and sets the picker flag only if some loaded note's id is outside existingNoteIds.
 * Kind 1 adds the note to the folder as a recording item unless a check fails, then clears the
 * flag and shows a toast.
 */
package app.archive.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.ArchiveItem
import com.selrivel.deal.data.model.VoiceNote
import java.time.Instant
import java.util.UUID
import app.summary.NoteSummaryViewModel

class NoteArchiveAction private constructor(
    private val kind: Int,
    private val context: Context,
    private val dialogShown: MutableState<Boolean>,
    private val source: Any,
    private val payload: Any,
    private val target: Any,
) {
    constructor(
        context: Context,
        dialogShown: MutableState<Boolean>,
        notes: MutableState<List<VoiceNote>>,
        existingNoteIds: Set<String>,
        showNotePicker: MutableState<Boolean>,
    ) : this(0, context, dialogShown, notes, existingNoteIds, showNotePicker)

    constructor(
        viewModel: NoteSummaryViewModel,
        note: VoiceNote,
        folder: ArchiveFolder,
        context: Context,
        dialogShown: MutableState<Boolean>,
    ) : this(1, context, dialogShown, viewModel, folder, note)

    operator fun invoke() {
        when (kind) {
            0 -> {
                this.dialogShown.value = false
                val loadedNotes = (this.source as MutableState<List<VoiceNote>>).value
                val existingNoteIds = this.payload as Set<String>
                // Example: with notes a and b and existingNoteIds {a}, the filtered list holds b,
                // so the picker flag is set. If every id is present, the list is empty and only
                // the toast shows.
                if (loadedNotes.filterNotTo(mutableListOf<VoiceNote>()) {
                        it.id in existingNoteIds
                    }.isEmpty()) {
                    Toast.makeText(this.context, "暂无可添加的录音", Toast.LENGTH_SHORT).show()
                } else {
                    (this.target as MutableState<Boolean?>).value = true
                }
            }

            else -> {
            // The dialog flag is cleared for kind 0 before the check, but for kind 1 only after the store
            // call, so a throwing add leaves it set.
            val targetFolderId = (this.payload as ArchiveFolder).id

            var errorMessage: String? = null

            val folder = (this.source as NoteSummaryViewModel).archiveStore.folders.value.find { it.id == targetFolderId }
            if (folder == null) {
                errorMessage = "文件夹不存在"
            } else if (folder.items.any {
                    (it.sourceNoteId ?: it.noteId) == (this.target as VoiceNote).id
                }
            ) {
            // This branch is reached when any item's sourceNoteId, or its noteId when sourceNoteId
            // is null, equals the note's id.
            errorMessage = "该笔记已在此文件夹中"
        } else {
            // Both noteId and sourceNoteId are set to the note's id. The "recording" type is what
            // ArchiveItemHandler kind 0 checks before reopening the note.
            this.source.archiveStore.addItem(
                item = ArchiveItem(
                    id = UUID.randomUUID().toString(),
                    title = (this.target as VoiceNote).title,
                    content = this.target.content,
                    type = "recording",
                    noteId = this.target.id,
                    sourceNoteId = this.target.id,
                    createdAt = Instant.now().toString(),
                ),
                folderId = targetFolderId,
            )
        }

            this.dialogShown.value = false

            if (errorMessage == null) {
                Toast.makeText(this.context, "已归档到「${this.payload.title}」", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this.context, errorMessage, Toast.LENGTH_SHORT).show()
            }
        }
        }
    }
}
