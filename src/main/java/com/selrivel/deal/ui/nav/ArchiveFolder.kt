package com.selrivel.deal.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This fixed serial name stays the same if the class moves packages.
 */
@Serializable
@SerialName("com.selrivel.deal.ui.nav.DealRoute.ArchiveFolder")
data class ArchiveFolder(val folderId: String) : DealRoute
