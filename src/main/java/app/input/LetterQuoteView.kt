package app.input

/**
 * One invented name for unrelated things the decompiled files call (see survey screens1 §3); its members live
 * beside what they are (the key-event type read in stubs/app/input/KeyEventType.kt).
 */
object LetterQuoteView
