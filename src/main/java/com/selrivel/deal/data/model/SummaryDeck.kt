/*
 * Wraps summary cards for serialization, encoding each card with SummaryCardSerializer and sharing
 * one lenient Json configuration.
 */
package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import app.document.SummaryCardSerializer

@Serializable
data class SummaryDeck(
    val cards: List<@Serializable(SummaryCardSerializer::class) SummaryCard>,
) {
    companion object {
        val json = Json {
            // Decoding skips input keys that have no matching property instead of throwing.
            ignoreUnknownKeys = true
            // Properties still at their default values are written out rather than omitted.
            encodeDefaults = true
        }
    }
}
