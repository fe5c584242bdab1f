/*
 * Serializable intel record in which only name is required.
 */
package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable

/**
 * Missing implications decode as an empty list, while missing sources stay null.
 */
@Serializable
data class IntelEntry(
    val name: String,
    val industry: String? = null,
    val positioning: String? = null,
    val latest: String? = null,
    val profile: String? = null,
    val implications: List<String> = emptyList(),
    val sources: List<String>? = null,
)
