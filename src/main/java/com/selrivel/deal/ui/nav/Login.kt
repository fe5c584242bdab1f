package com.selrivel.deal.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name must stay unique among all DealRoute types.
 */
@Serializable
@SerialName("com.selrivel.deal.ui.nav.DealRoute.Login")
data object Login : DealRoute
