package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable

/**
 * Polymorphic decoding goes through SummaryCardSerializer rather than the default sealed-class
 * serializer, so the mapping from each type string to a subclass lives there.
 */
@Serializable(with = SummaryCardSerializer::class)
sealed class SummaryCard {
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
         * This string must stay identical to the tag SummaryCardSerializer matches; renaming it
         * breaks decoding of stored or received cards.
         */
        override val type: String = "callout"
    }

    @Serializable
    data class Intel(
        val entries: List<IntelEntry> = emptyList(),
    ) : SummaryCard() {
        override val type: String = "intel"
    }

    @Serializable
    data class BulletHighlights(
        val items: List<HighlightItem> = emptyList(),
    ) : SummaryCard() {
        override val type: String = "bulletHighlights"
    }

    @Serializable
    data class EntityCard(
        val entities: List<EntityInfo> = emptyList(),
    ) : SummaryCard() {
        override val type: String = "entityCard"
    }
}
