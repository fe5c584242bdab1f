/*
 * Models a serialized reply holding an object key and an upload URL, with two optional ids.
 */
package com.selrivel.deal.data.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Absent audio_id or object_id fields decode as null.
 */
@Serializable
data class SignPutResponse(
    @SerialName("object_key") val objectKey: String,
    @SerialName("upload_url") val uploadUrl: String,
    @SerialName("audio_id") val audioId: String? = null,
    @SerialName("object_id") val objectId: String? = null,
)
