/*
 * Serializable negotiation move; impact and tone are optional and decode as null when absent.
 */
package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NegotiationMove(
    val actor: String,
    val title: String,
    val description: String,
    val impact: String? = null,
    val tone: Tone? = null
)
