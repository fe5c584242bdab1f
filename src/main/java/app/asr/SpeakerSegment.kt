package app.asr

/**
 * A transcribed text segment attributed to one speaker.
 */
data class SpeakerSegment(
    @JvmField val speakerId: Int,
    val text: String,
    val beginTime: Int
)
