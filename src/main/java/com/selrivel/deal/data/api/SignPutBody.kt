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
) {
    /** The uploader's form: the one entity id goes to note_id for audio and to object_id otherwise. */
    constructor(kind: String, ext: String, contentType: String, entityId: String?) : this(
        kind, ext, contentType,
        object_id = entityId.takeIf { kind != "audio" },
        note_id = entityId.takeIf { kind == "audio" },
    )
}
