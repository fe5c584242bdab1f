package com.selrivel.deal.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is kept on purpose when the class moves or is renamed.
 */
@Serializable
@SerialName("com.selrivel.deal.ui.nav.DealRoute.Membership")
data object Membership : DealRoute
