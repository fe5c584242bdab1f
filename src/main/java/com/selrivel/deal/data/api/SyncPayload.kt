package com.selrivel.deal.data.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Both fields take any JSON value, so notes and archives are sent as given without a fixed schema.
 */
@Serializable
data class SyncPayload(
    val notes: JsonElement,
    val archives: JsonElement,
) {
    // The upcast selects the primary constructor instead of this one
    constructor(notes: JsonObject, archives: JsonElement) : this(notes as JsonElement, archives)
}
