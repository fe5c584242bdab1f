package com.selrivel.deal.data.api

import kotlinx.serialization.Serializable

/**
 * Snake_case property names are the JSON keys, so renaming changes the payload.
 */
@Serializable
data class RegisterObjectBody(
    val object_key: String,
    val size_bytes: Long,
)
