package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable

/** One speaker turn of a transcript; start is in seconds from the beginning of the audio. */
@Serializable
data class TranscriptSegment(
    val speaker: String,
    val text: String,
    val start: Double,
)
