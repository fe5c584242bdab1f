package app.voice

import com.selrivel.deal.data.model.TranscriptionStatus
import com.selrivel.deal.data.model.VoiceNote

/**
 * Status update applied to a note: mode 0 marks it done, any other mode marks it transcribing
 * and resets errorMessage.
 */
class VoiceNoteStatusUpdater(val mode: Int) : (VoiceNote) -> VoiceNote {

    /**
     * Only mode 0 means done. Every other value, negative ones too, restarts transcription and
     * clears the old error.
     */
    override fun invoke(note: VoiceNote): VoiceNote {
        return when (mode) {
            0 -> note.copy(status = TranscriptionStatus.done)
            else -> note.copy(status = TranscriptionStatus.transcribing, errorMessage = null)
        }
    }
}
