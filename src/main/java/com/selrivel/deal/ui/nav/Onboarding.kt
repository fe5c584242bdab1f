package com.selrivel.deal.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps encoding stable across package moves.
 */
@Serializable
@SerialName("com.selrivel.deal.ui.nav.DealRoute.Onboarding")
data object Onboarding : DealRoute
