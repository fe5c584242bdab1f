/*
 * Serializable labelled integer axis value with optional evidence text.
 */
package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LeverageAxis(
    val label: String,
    val value: Int,
    val evidence: String? = null,
)
