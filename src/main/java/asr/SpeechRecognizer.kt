package asr

/**
 * The name the DI graph gives the file transcription client (its speechRecognizerProvider builds
 * app.asr.DashScopeClient, id 24), so that a cast to this name holds for a DashScopeClient.
 */
interface SpeechRecognizer
