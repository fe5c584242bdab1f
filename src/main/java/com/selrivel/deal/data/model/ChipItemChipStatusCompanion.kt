package com.selrivel.deal.data.model

import app.document.ChipStatus
import kotlinx.serialization.KSerializer

/**
 * Hands back the serializer of ChipStatus itself, typed loosely as a star-projected KSerializer.
 */
class ChipItemChipStatusCompanion {
    fun serializer(): KSerializer<*> { return ChipStatus.serializer() }
}
