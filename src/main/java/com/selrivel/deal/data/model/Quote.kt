package com.selrivel.deal.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed SerialName identifies this subtype in polymorphic JSON, and a missing items field
 * decodes as empty.
 */
@Serializable
@SerialName("com.selrivel.deal.data.model.SummaryCard.Quote")
data class Quote(
    val items: List<QuoteItem> = emptyList()
) : SummaryCard() {
    override val type: String = "quote"
}
