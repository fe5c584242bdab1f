package app.document

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What an AI chat answer was grounded on: the archive, the web, or both. */
@Serializable
@SerialName("com.selrivel.deal.data.model.AIChatSourceType")
enum class SourceType { archive, webSearch, mixed }

/**
 * AIChatSourceType is this same type, so either name takes these values.
 */
typealias AIChatSourceType = SourceType
