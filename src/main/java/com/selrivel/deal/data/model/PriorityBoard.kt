package com.selrivel.deal.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName keeps the polymorphic discriminator fixed, so renaming or moving this class does
 * not break stored or received JSON. Both lists default to empty.
 */
@Serializable
@SerialName("com.selrivel.deal.data.model.SummaryCard.PriorityBoard")
data class PriorityBoard(
    val high: List<TaskItem> = emptyList(),
    val normal: List<TaskItem> = emptyList()
) : SummaryCard() {
    override val type: String = "priorityBoard"
}
