package com.selrivel.deal.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The tone a card, tag or stage is shown with; the prompts emit these lowercase values. */
@Serializable
@SerialName("com.selrivel.deal.data.model.CalloutTone")
enum class Tone { primary, positive, warning, danger, opportunity }
