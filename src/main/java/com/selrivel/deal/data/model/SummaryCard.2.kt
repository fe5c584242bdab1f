package com.selrivel.deal.data.model

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable
import com.selrivel.deal.data.model.Tone

/**
 * A card of the summary deck. Each card shape carries its own `type` value.
 */
@Serializable
@Polymorphic
sealed class SummaryCard {
    /**
     * Each subclass fixes this to a literal, so the value identifies the card shape rather than
     * carrying data.
     */
    abstract val type: String

    @Serializable
    data class Situation(
        val headline: String = "",
        val verdict: String = "",
        val tone: Tone = Tone.primary,
        val leverage: List<LeverageAxis> = emptyList(),
        val stages: List<StageRow> = emptyList(),
    ) : SummaryCard() {
        /**
         * Every other field has a default, so a situation card with only its type present still
         * decodes to empty text, primary tone and empty lists.
         */
        override val type: String = "situation"
    }

    @Serializable
    data class StageTable(
        val rows: List<StageRow> = emptyList(),
    ) : SummaryCard() {
        override val type: String = "stageTable"
    }

    @Serializable
    data class TagCloud(
        val tags: List<TagItem> = emptyList(),
    ) : SummaryCard() {
        override val type: String = "tagCloud"
    }
}
