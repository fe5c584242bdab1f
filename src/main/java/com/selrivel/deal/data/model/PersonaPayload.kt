/*
 * Serializable persona profile whose name, summary line, stance, psychology and coaching advice
 * are required text.
 */
package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable

/**
 * Missing role, signal tone and signal text decode as null, and missing tags as an empty list.
 */
@Serializable
data class PersonaPayload(
    val name: String,
    val role: String? = null,
    val oneLine: String,
    val stance: String,
    val psychology: String,
    val tags: List<TagItem> = emptyList(),
    val coachingAdvice: String,
    val signalTone: Tone? = null,
    val signalText: String? = null
)
