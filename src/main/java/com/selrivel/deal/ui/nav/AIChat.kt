package com.selrivel.deal.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * folderId defaults to null, so AIChat() is valid with no folder.
 */
@Serializable
@SerialName("com.selrivel.deal.ui.nav.DealRoute.AIChat")
data class AIChat(val folderId: String? = null) : DealRoute
