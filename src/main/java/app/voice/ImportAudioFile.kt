/*
 * Copies audio from a content URI into the app's audio directory under a unique name, reads its
 * length, and stores a new note with an empty title in the current folder. The caller hears
 * success on the main thread once the note is stored. Transcription then runs in the same
 * coroutine, so this call returns only after it ends.
 */
package app.voice

import android.media.MediaMetadataRetriever
import android.net.Uri
import com.selrivel.deal.data.model.VoiceNote
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NotesViewModel.importAudioFile(
    audioUri: Uri,
    onResult: (Boolean) -> Unit,
) {
    val context = audioImporter.context
    val type = context.contentResolver.getType(audioUri) ?: ""
    // The MIME suffix picks the extension, so audio/mpeg gives mp3. An unknown or missing type
    // falls back to the text after the URI's last dot, so clip.opus gives opus; no dot or no
    // segment gives wav.
    val extension = when {
        type.endsWith("/wav") -> "wav"
        type.endsWith("/mpeg") || type.endsWith("/mp3") -> "mp3"
        type.endsWith("/aac") -> "aac"
        type.endsWith("/x-m4a") || type.endsWith("/m4a") || type.endsWith("/mp4") -> "m4a"
        type.endsWith("/flac") -> "flac"
        type.endsWith("/ogg") -> "ogg"
        else -> audioUri.lastPathSegment?.substringAfterLast('.', "wav") ?: "wav"
    }
    val audioDir = File(context.filesDir, "audio").also { it.mkdirs() }
    val fileName = "imported_${UUID.randomUUID()}.$extension"
    val destFile = File(audioDir, fileName)

    var duration = 0.0
    var audioReady = false
    try {
        context.contentResolver.openInputStream(audioUri)?.use { input ->
            destFile.outputStream().use { output -> input.copyTo(output) }
        }
        if (destFile.exists() && destFile.length() > 0) {
            val retriever = MediaMetadataRetriever()
            // Metadata duration is in milliseconds, so 61500 becomes 61.5 seconds; a missing,
            // unparsable or failing read leaves 0.0 and the import still goes ahead.
            duration = try {
                retriever.setDataSource(destFile.absolutePath)
                (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toLongOrNull() ?: 0L) / 1000.0
            } catch (_: Throwable) {
                0.0
            } finally {
                runCatching { retriever.release() }
            }
            audioReady = true
        }
    } catch (_: Throwable) {
        // A failed copy removes any partial file; a null stream writes no file, and both cases end
        // in the failure report below.
        destFile.delete()
    }

    if (!audioReady) {
        // Copy failed: report it and stop
        withContext(Dispatchers.Main) { onResult(false) }
        return
    }

    val note = VoiceNote(
        duration = duration,
        title = "",
        audioFileName = fileName,
        folderId = notesStore.currentFolderId,
    )
    notesStore.addNote(note)
    withContext(Dispatchers.Main) { onResult(true) }
    transcribeFile(note.id, destFile, note.duration)
}
