package com.selrivel.deal.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed SerialName is the polymorphic discriminator, and items defaults to empty when absent
 * from input.
 */
@Serializable
@SerialName("com.selrivel.deal.data.model.SummaryCard.QaPair")
data class QaPair(
    val items: List<QAItem> = emptyList()
) : SummaryCard() {
    override val type: String = "qaPair"
}
