/*
 * Serializable wrapper holding one required text string for a highlight.
 */
package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable

@Serializable
data class HighlightItem(
    val text: String,
)
