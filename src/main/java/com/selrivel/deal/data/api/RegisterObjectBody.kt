/*
 * JSON body carrying an object key and byte size under snake_case field names.
 */
package com.selrivel.deal.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterObjectBody(
    @SerialName("object_key") val objectKey: String,
    @SerialName("size_bytes") val sizeBytes: Long,
)
