/*
 * Serializable chat session grouping a list of messages with an update time.
 */
package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ChatSession(
    val id: String,
    val title: String,
    val messages: List<ChatMessage>,
    val updatedAt: String,
)
