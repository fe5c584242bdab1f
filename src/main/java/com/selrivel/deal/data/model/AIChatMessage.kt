/*
 * Serializable chat message holding a role, text, optional source type and web URL, with a random
 * UUID id and a creation timestamp in milliseconds.
 */
package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AIChatMessage(
    val id: String = java.util.UUID.randomUUID().toString(),
    val role: app.document.ChatRole,
    val content: String,
    val sourceType: app.document.SourceType? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val webSourceUrl: String? = null
) {
    /**
     * Returns id unchanged; as a getter with no backing field it is not serialized.
     */
    val messageId: String get() = id
}
