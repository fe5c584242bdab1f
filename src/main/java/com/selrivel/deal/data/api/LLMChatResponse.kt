/*
 * Serializable reply text with optional provider and model; missing token counts decode as zero.
 */
package com.selrivel.deal.data.api

import kotlinx.serialization.Serializable

@Serializable
data class LLMChatResponse(
    val content: String,
    val provider: String? = null,
    val model: String? = null,
    val prompt_tokens: Int = 0,
    val completion_tokens: Int = 0,
)
