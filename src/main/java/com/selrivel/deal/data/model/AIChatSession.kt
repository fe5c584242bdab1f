/*
 * Serializable chat session bundling messages, an optional folder scope and a web-search flag; the
 * defaults give an empty session with web search off.
 */
package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AIChatSession(
    val id: String = java.util.UUID.randomUUID().toString(),
    val messages: List<AIChatMessage> = emptyList(),
    val folderScope: String? = null,
    val webSearchEnabled: Boolean = false,
    val createdAt: Long = System.currentTimeMillis()
)
