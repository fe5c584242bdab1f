/*
 * Serializable summary with three text sections, each empty unless set.
 */
package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AISummary(
    val coreContent: String = "",
    val keyPoints: String = "",
    val actionItems: String = ""
)
