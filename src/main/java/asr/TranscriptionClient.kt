package asr

/**
 * The name the DI graph gives the realtime transcription session (its transcriptionClientProvider
 * builds app.asr.TranscribeSession, id 29), so that a cast to this name holds for a TranscribeSession.
 */
interface TranscriptionClient
