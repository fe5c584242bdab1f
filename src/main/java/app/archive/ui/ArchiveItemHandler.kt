/*
 * Runs one of two click actions chosen by kind, casting its three untyped fields differently for
 * each kind, so constructing it with mismatched arguments can fail with a ClassCastException when
 * invoked. Kind 0 handles an ArchiveItem; any other kind asks a NotesViewModel to look up a
 * VoiceNote by id and toasts any message it passes back.
 */
package app.archive.ui

import androidx.compose.runtime.MutableState
import app.voice.NotesViewModel
import com.selrivel.deal.data.model.ArchiveItem
import com.selrivel.deal.data.model.VoiceNote
import android.content.Context
import android.widget.Toast

class ArchiveItemHandler(
    private val subject: Any,
    private val payload: Any,
    private val host: Any,
    private val kind: Int,
) {
    operator fun invoke() {
        when (kind) {
            0 -> {
                val item = this.subject as ArchiveItem
                // Recordings with a source note open that note; anything else shows its title and content.
                if (item.type == "recording" && !item.sourceNoteId.isNullOrEmpty()) {
                    (this.payload as (String) -> Unit)(item.sourceNoteId)
                    // Returning here leaves the title and content pair in host unchanged.
                    return
                }
                (this.host as MutableState<Pair<String, String>?>).value = item.title to item.content
            }

            else -> {
                val noteId = (this.payload as VoiceNote).id
                val context = this.host as Context
                (this.subject as NotesViewModel).lookupNote(noteId) { message: String ->
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
