package com.selrivel.deal.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A data object carries no arguments, so encoding it records only this name.
 */
@Serializable
@SerialName("com.selrivel.deal.ui.nav.DealRoute.GeneratedReport")
data object GeneratedReport : DealRoute
