/*
 * Builds the notes lazy list in a fixed order: import card, record card, header, recent-recordings
 * title, then either one empty-state item or one row per note followed by a footer spacer. The
 * callbacks, launcher and state holders are only passed through to the child composables.
 */
package app.voice

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import com.selrivel.deal.data.model.VoiceNote

/**
 * LazyListScope extension for the main body of the notes list.
 */
fun LazyListScope.NotesListContent(
    notes: List<VoiceNote>,
    isRecording: MutableState<Boolean>,
    theme: MutableState<Boolean>,
    onRecord: () -> Unit,
    importLauncher: ActivityResultLauncher<String>,
    onSelect: (VoiceNote) -> Unit,
    context: Context,
    viewModel: NotesViewModel,
) {
    item {
        ImportAudioCard(importLauncher)
    }

    item {
        RecordCard(onRecord, context, isRecording)
    }

    item(content = ListItemContent.HEADER_ITEM)

    item {
        RecentRecordingsTitle(theme)
    }

    // Show empty state when no notes, otherwise show the notes list
    if (notes.isEmpty()) {
        item(content = ListItemContent.EMPTY_ITEM)
    } else {
        // Rows are keyed by position, and each row gets the whole list plus its index instead of
        // the note itself.
        itemsIndexed(
            items = notes,
            key = { index, note -> index },
        ) { index, note ->
            NoteRow(
                notes = notes,
                index = index,
                onSelect = onSelect,
                viewModel = viewModel,
                context = context,
            )
        }

        // The footer spacer is added only when notes exist.
        item(content = ListItemContent.FOOTER_ITEM)
    }
}
