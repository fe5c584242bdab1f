package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable

/** A short tag with its tone. */
@Serializable
data class TagItem(
    val text: String,
    val tone: Tone = Tone.primary,
)
