/*
 * Serializable chip record; only title and value are required, and status defaults to held.
 */
package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ChipItem(
    val title: String,
    val value: String,
    val whenToPlay: String? = null,
    val status: ChipStatus = ChipStatus.held,
) {
    @Serializable
    enum class ChipStatus { held, played, burned }
}
