/*
 * Holds one note, its audio file and duration, and passes them to the view model's
 * upload-and-summarize step when run.
 */
package app.recording

import com.selrivel.deal.data.model.VoiceNote
import java.io.File

internal class NoteTranscriptionJob(
	private val manager: RecordingViewModel,
	private val note: VoiceNote,
	private val file: File,
	private val durationSeconds: Double,
) {
	suspend fun run() {
		manager.uploadAndSummarize(
			noteId = note.id,
			file = file,
			durationSeconds = durationSeconds,
		)
	}
}
