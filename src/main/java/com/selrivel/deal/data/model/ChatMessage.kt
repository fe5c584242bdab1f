/*
 * Serializable chat message whose pending flag defaults to false when absent from input.
 */
package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ChatMessage(
    val id: String,
    val role: String,
    val content: String,
    val createdAt: String,
    val pending: Boolean = false,
)
