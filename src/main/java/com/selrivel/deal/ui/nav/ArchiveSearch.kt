package com.selrivel.deal.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Changing this serial name stops older encoded values from decoding.
 */
@Serializable
@SerialName("com.selrivel.deal.ui.nav.DealRoute.ArchiveSearch")
data object ArchiveSearch : DealRoute
