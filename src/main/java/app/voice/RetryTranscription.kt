/*
 * Restarts transcription for a stored note: it finds the note and its audio file, marks it
 * transcribing with the error cleared, tells the caller on the main thread, then transcribes
 * again.
 */
package app.voice

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend function to look up a note and continue with processing.
 */
suspend fun NotesViewModel.retryTranscription(
    noteId: String,
    onResult: (Boolean) -> Unit,
) {
    val currentNotes = notesStore.notes.value
    val note = currentNotes.firstOrNull { it.id == noteId }
    // A missing note or a missing audio file both report false and leave the note untouched.
    if (note == null) {
        withContext(Dispatchers.Main) { onResult(false) }
        return
    }
    val fileURL = File(File(context.filesDir, "audio"), note.audioFileName)
    if (!fileURL.exists()) {
        withContext(Dispatchers.Main) { onResult(false) }
        return
    }
    notesStore.updateNote(noteId, VoiceNoteStatusUpdater(1))
    withContext(Dispatchers.Main) { onResult(true) }

    // Also trigger transcription
    transcribeFile(note.id, fileURL, note.duration)
}
