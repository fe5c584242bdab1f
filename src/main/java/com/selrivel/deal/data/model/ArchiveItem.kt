/*
 * Serializable archive entry: id, title, type and creation time are required; content defaults to
 * empty and the link fields default to null.
 */
package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ArchiveItem(
    @JvmField val id: String,
    @JvmField val title: String,
    val content: String = "",
    val type: String,
    val documentFileName: String? = null,
    val documentObjectKey: String? = null,
    val noteId: String? = null,
    val sourceNoteId: String? = null,
    val sourceId: String? = null,
    val createdAt: String,
) {
    /**
     * Copy with only the object key replaced; the receiver stays unchanged.
     */
    fun withDocumentObjectKey(key: String?): ArchiveItem = copy(documentObjectKey = key)
}
