package com.selrivel.deal.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Renaming the object leaves its encoded name unchanged.
 */
@Serializable
@SerialName("com.selrivel.deal.ui.nav.DealRoute.Main")
data object Main : DealRoute
