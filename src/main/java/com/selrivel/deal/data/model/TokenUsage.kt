package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable

/** LLM tokens spent on a note. */
@Serializable
data class TokenUsage(
    val promptTokens: Int = 0,
    val completionTokens: Int = 0,
)
