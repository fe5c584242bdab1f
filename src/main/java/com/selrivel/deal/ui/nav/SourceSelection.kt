package com.selrivel.deal.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name must not clash with any other DealRoute's name.
 */
@Serializable
@SerialName("com.selrivel.deal.ui.nav.DealRoute.SourceSelection")
data object SourceSelection : DealRoute
