package com.selrivel.deal.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Editing this string changes the encoded route name.
 */
@Serializable
@SerialName("com.selrivel.deal.ui.nav.DealRoute.Settings")
data object Settings : DealRoute
