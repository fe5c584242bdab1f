package app.summary

/**
 * Speaker and text are required; without startTime the segment cannot be used for seeking.
 */
data class DisplaySegment(
    val speaker: String,
    val timestamp: String?,
    val text: String,
    /** Start of the segment, used to seek the audio. */
    val startTime: Double?,
)
