/*
 * Turns a voice note into a copy marked failed, taking its error message from the captured
 * throwable.
 */
package app.recording

import com.selrivel.deal.data.model.TranscriptionStatus
import com.selrivel.deal.data.model.VoiceNote

internal class NoteFailureMapper(
	private val error: Throwable,
): (VoiceNote) -> VoiceNote {
	override operator fun invoke(note: VoiceNote) = note.copy(
		status = TranscriptionStatus.failed,
		errorMessage = error.message
	)
}
