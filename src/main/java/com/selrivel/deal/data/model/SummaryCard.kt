/*
 * Defines the closed set of summary card shapes as one sealed class, with one serializable data
 * class per shape. Each subclass gives every constructor field a default, so a payload with
 * missing keys still yields a card with blank strings or empty lists. Each subclass also fixes its
 * own `type` string in the class body, and all sixteen values differ.
 */
package com.selrivel.deal.data.model

import app.document.SummaryCardSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A card of the summary deck. Each card shape carries its own `type` value.
 *
 * Polymorphic decoding goes through SummaryCardSerializer rather than the default sealed-class
 * serializer, so the mapping from each type string to a subclass lives there.
 */
@Serializable(with = SummaryCardSerializer::class)
sealed class SummaryCard {
    /**
     * Every subclass overrides this with a constant literal, mostly the class name in lower camel
     * case, such as `EntityCard` giving "entityCard".
     */
    abstract val type: String

    // The type discriminator is a body property so equals, hashCode and toString ignore it.
    @Serializable
    data class Callout(
        val tone: Tone = Tone.primary,
        val title: String = "",
        val body: String = "",
        val icon: String? = null,
    ) : SummaryCard() {
        /**
         * This is a constant per class, so two Callouts with equal fields are equal whatever their
         * `type`.
         */
        override val type: String = "callout"
    }

    /**
     * An empty `entries` list is still a valid Intel card.
     */
    @Serializable
    data class Intel(
        val entries: List<IntelEntry> = emptyList(),
    ) : SummaryCard() {
        override val type: String = "intel"
    }

    @Serializable
    data class BulletHighlights(
        @JvmField val items: List<HighlightItem> = emptyList(),
    ) : SummaryCard() {
        override val type: String = "bulletHighlights"
    }

    @Serializable
    data class EntityCard(
        @JvmField val entities: List<EntityInfo> = emptyList(),
    ) : SummaryCard() {
        override val type: String = "entityCard"
    }

    /**
     * Situation reuses StageRow, the same row type StageTable lists, so a change to StageRow
     * affects both cards.
     */
    @Serializable
    data class Situation(
        val headline: String = "",
        val verdict: String = "",
        val tone: Tone = Tone.primary,
        val leverage: List<LeverageAxis> = emptyList(),
        val stages: List<StageRow> = emptyList(),
    ) : SummaryCard() {
        override val type: String = "situation"
    }

    @Serializable
    data class StageTable(
        @JvmField val rows: List<StageRow> = emptyList(),
    ) : SummaryCard() {
        override val type: String = "stageTable"
    }

    @Serializable
    data class TagCloud(
        @JvmField val tags: List<TagItem> = emptyList(),
    ) : SummaryCard() {
        override val type: String = "tagCloud"
    }

    /**
     * The explicit serial name is the same fully qualified string as the default name for this
     * nested class, and it is distinct from the short `type` value below.
     */
    @Serializable
    @SerialName("com.selrivel.deal.data.model.SummaryCard.PriorityBoard")
    data class PriorityBoard(
        @JvmField val high: List<TaskItem> = emptyList(),
        @JvmField val normal: List<TaskItem> = emptyList()
    ) : SummaryCard() {
        /**
         * Tasks are split into `high` and `normal` lists rather than carrying a priority field
         * each.
         */
        override val type: String = "priorityBoard"
    }

    /**
     * Like PriorityBoard and Quote, the serial name is pinned to the qualified class path.
     */
    @Serializable
    @SerialName("com.selrivel.deal.data.model.SummaryCard.QaPair")
    data class QaPair(
        @JvmField val items: List<QAItem> = emptyList()
    ) : SummaryCard() {
        override val type: String = "qaPair"
    }

    @Serializable
    @SerialName("com.selrivel.deal.data.model.SummaryCard.Quote")
    data class Quote(
        val items: List<QuoteItem> = emptyList()
    ) : SummaryCard() {
        override val type: String = "quote"
    }

    /** 正文卡片：未知或缺失 type 的卡片也落到这里。 */
    @Serializable
    data class Markdown(
        @JvmField val text: String = "",
    ) : SummaryCard() {
        /**
         * A card decoded with no text still reports "markdown" and has an empty `text`.
         */
        override val type: String = "markdown"
    }

    @Serializable
    data class MetricGauge(
        @JvmField val gauge: List<MetricItem> = emptyList(),
    ) : SummaryCard() {
        override val type: String = "metricGauge"
    }

    /**
     * `postscript` is nullable while the other Letter strings default to empty, so a null value
     * can be told apart from a blank one.
     */
    @Serializable
    data class Letter(
        val greeting: String = "",
        val paragraphs: List<String> = emptyList(),
        val signoff: String = "",
        val signature: String = "",
        val postscript: String? = null,
    ) : SummaryCard() {
        override val type: String = "letter"
    }

    /**
     * Open and hidden moves share one NegotiationMove type and differ only by which list holds
     * them.
     */
    @Serializable
    data class Negotiation(
        val openMoves: List<NegotiationMove> = emptyList(),
        val hiddenMoves: List<NegotiationMove> = emptyList(),
        val chips: List<ChipItem> = emptyList(),
    ) : SummaryCard() {
        override val type: String = "negotiation"
    }

    @Serializable
    data class Persona(
        val personas: List<PersonaPayload> = emptyList(),
    ) : SummaryCard() {
        override val type: String = "persona"
    }

    /**
     * `agenda` uses the same TaskItem type as PriorityBoard.
     */
    @Serializable
    data class NextSteps(
        val agenda: List<TaskItem> = emptyList(),
        val scripts: List<ScriptItem> = emptyList(),
        val reminders: List<String> = emptyList(),
    ) : SummaryCard() {
        override val type: String = "nextSteps"
    }
}
