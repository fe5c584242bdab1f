package app.asr

/**
 * A transcribed text segment attributed to one speaker.
 */
data class SpeakerSegment(
    val speaker: Int,
    val text: String,
    val beginTime: Int
)
