package app.voice

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.archive.ui.ArchiveItemHandler
import app.notes.ui.ItemCard
import com.selrivel.deal.data.model.VoiceNote

/**
 * One note row of the home list: the note at [index] of [notes] as an [ItemCard], wired as the
 * folder list wires its voice-note rows (`app.archive.ui.ItemListContent`, any kind but 0). A tap
 * marks the note selected in the store and opens it through [onSelect]; a failed note's retry looks
 * its audio up again through [NotesViewModel.lookupNote] and toasts the answer.
 */
@Composable
fun NoteRow(
    notes: List<VoiceNote>,
    index: Int,
    onSelect: (VoiceNote) -> Unit,
    viewModel: NotesViewModel,
    context: Context,
) {
    // Throws IndexOutOfBoundsException when index is outside notes.
    val note = notes[index]
    // Remembered per viewModel, note and context, so a new note object gets a new retry handler.
    val onRetry = remember(viewModel, note, context) {
        ArchiveItemHandler(viewModel, note, context, 1)
    }
    // Keyed without context, because it only touches the store.
    val onOpen = remember(viewModel, note) {
        { viewModel.notesStore.select(note.id) }
    }
    ItemCard(note, onSelect, { onRetry() }, onOpen)
}
