package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable
import com.selrivel.deal.data.model.Tone

/**
 * Serializable row for one stage; marker is optional and defaults to null, so input without it
 * still decodes.
 */
@Serializable
data class StageRow(
    val stage: String,
    val topic: String,
    val status: String,
    val marker: String? = null,
) {
    // Maps the status text, ignoring case, to the tone it is shown with.
    fun statusTone(): Tone = when (status.lowercase()) {
        "chance", "opportunity" -> Tone.opportunity
        "tentative", "pending", "todo" -> Tone.warning
        "failed", "blocked", "stuck", "disputed" -> Tone.danger
        "agreed", "synced", "confirmed", "resolved", "done" -> Tone.positive
        else -> Tone.primary
    }
}
