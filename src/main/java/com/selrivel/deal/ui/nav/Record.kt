package com.selrivel.deal.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Renaming the object alone never changes its encoded form.
 */
@Serializable
@SerialName("com.selrivel.deal.ui.nav.DealRoute.Record")
data object Record : DealRoute
