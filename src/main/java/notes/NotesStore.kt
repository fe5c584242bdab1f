package notes

import com.selrivel.deal.data.model.VoiceNote
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.ListSerializer
import storage.PersistentStore

/**
 * 语音笔记仓库：全部笔记的列表，经 PersistentStore 持久化。
 *
 * Every change is written through at once; the newest note comes first.
 */
class NotesStore(
    val persistent: PersistentStore
) {

    /**
     * This one serializer both reads and writes KEY_NOTES, so a change to VoiceNote's serial form
     * must still read notes already stored.
     */
    val serializer = ListSerializer(VoiceNote.serializer())

    /**
     * Storage is read only once, here; nothing stored yields an empty list.
     */
    private val _notes = MutableStateFlow(persistent.read(KEY_NOTES, serializer) ?: emptyList())
    val notes: StateFlow<List<VoiceNote>> = _notes.asStateFlow()

    /** The folder a newly imported note is filed under; null files it nowhere. */
    var currentFolderId: String? = null

    /** Provider recorded on a newly recorded note. */
    var provider: String = "dashscope"

    private val _selectedNoteId = MutableStateFlow<String?>(null)
    val selectedNoteId: StateFlow<String?> = _selectedNoteId.asStateFlow()

    /** Marks the note the user opened. */
    fun select(noteId: String) {
        _selectedNoteId.value = noteId
    }

    /** Puts the note in front of the list and saves. */
    fun addNote(note: VoiceNote) {
        // update retries the lambda if the value changed meanwhile, so a concurrent add is not
        // lost.
        _notes.update { listOf(note) + it }
        save()
    }

    /**
     * Replaces the note with this id by transform(note) and saves; an unknown id changes nothing
     * but still saves.
     */
    fun updateNote(id: String, transform: (VoiceNote) -> VoiceNote) {
        // If ids repeat, every note with a matching id is transformed.
        _notes.update { list -> list.map { if (it.id == id) transform(it) else it } }
        save()
    }

    /** Replaces the whole list and saves (a cloud sync's merge, a deleted note). */
    fun replaceNotes(notes: List<VoiceNote>) {
        // Plain assignment: a change made through update between the caller's read and this write
        // is overwritten.
        _notes.value = notes
        save()
    }

    private fun save() {
        // Every change rewrites the whole list under the one key.
        persistent.write(KEY_NOTES, _notes.value, serializer)
    }

    companion object {
        /**
         * Changing this key leaves existing notes unread: the store then starts from an empty
         * list.
         */
        private const val KEY_NOTES = "voice_notes_v1"
    }
}
