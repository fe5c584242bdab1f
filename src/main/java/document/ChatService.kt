package document

/** The transcription status of a voice note, under the name VoiceNote uses. */
typealias ChatService = com.selrivel.deal.data.model.TranscriptionStatus
