/*
 * Serializable chat request body pairing a provider with LLMChatMessage entries and generation
 * settings.
 */
package com.selrivel.deal.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only provider and messages lack defaults; omitted settings fall back to values such as
 * temperature 0.3.
 */
@Serializable
data class LLMChatBody(
    val provider: String,
    val messages: List<LLMChatMessage>,
    val temperature: Double = 0.3,
    @SerialName("max_tokens") val max_tokens: Int = 2048,
    @SerialName("response_format") val response_format: String = "text",
    @SerialName("enable_web_search") val enable_web_search: Boolean = false,
    val intent: String = "summary",
    @SerialName("timeout_seconds") val timeout_seconds: Double = 60.0,
)
