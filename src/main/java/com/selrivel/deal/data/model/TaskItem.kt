package com.selrivel.deal.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One agenda item of the 推进 section; priority defaults to normal. */
@Serializable
@SerialName("com.selrivel.deal.data.model.AgendaItem")
data class TaskItem(
    val title: String,
    val timing: String? = null,
    val reason: String? = null,
    val owner: String? = null,
    val priority: Priority = Priority.normal,
) {
    /**
     * The constants are lowercase because their names are the encoded values. Renaming one breaks
     * decoding of existing data.
     */
    @Serializable
    @SerialName("com.selrivel.deal.data.model.AgendaItem.Priority")
    enum class Priority { urgent, high, normal }
}
