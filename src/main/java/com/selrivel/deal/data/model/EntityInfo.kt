/*
 * Serializable entity record; only name is required, and all other fields default to null.
 */
package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable

@Serializable
data class EntityInfo(
    val name: String,
    val industry: String? = null,
    val latest: String? = null,
    val profile: String? = null,
    val impact: String? = null,
    val sources: List<String>? = null,
)
