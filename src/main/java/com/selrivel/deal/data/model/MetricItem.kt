/*
 * Serializable labelled integer metric whose note defaults to null when omitted.
 */
package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MetricItem(
    val label: String,
    val value: Int,
    val note: String? = null,
)
