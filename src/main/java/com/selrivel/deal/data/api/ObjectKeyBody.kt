/*
 * Serializable body carrying one object key, encoded under the JSON name object_key.
 */
package com.selrivel.deal.data.api

import kotlinx.serialization.Serializable

@Serializable
data class ObjectKeyBody(
    val object_key: String,
)
