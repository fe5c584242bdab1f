package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable

/** 名言警句条目 */
@Serializable
data class QuoteItem(
    val content: String,
    val speaker: String? = null,
    val scene: String? = null,
    val insight: String? = null,
    val priming: String? = null,
    val aftermath: String? = null
)
