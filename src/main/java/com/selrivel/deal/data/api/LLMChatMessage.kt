/*
 * Serializable single chat message: a role string paired with its text content.
 */
package com.selrivel.deal.data.api

import kotlinx.serialization.Serializable

@Serializable
data class LLMChatMessage(
    val role: String,
    val content: String,
)
