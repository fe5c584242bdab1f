package com.selrivel.deal.data.api

import kotlinx.serialization.Serializable

/**
 * object_id and note_id default to null, so callers may leave them out.
 */
@Serializable
data class SignPutBody(
    val kind: String,
    val ext: String,
    val content_type: String,
    val object_id: String? = null,
    val note_id: String? = null,
)
