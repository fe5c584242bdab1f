package com.selrivel.deal.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is kept apart from the class's own package path.
 */
@Serializable
@SerialName("com.selrivel.deal.ui.nav.DealRoute.Launch")
data object Launch : DealRoute
