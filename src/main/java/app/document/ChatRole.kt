package app.document

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Who wrote an AI chat message; `name` is sent as the wire role. */
@Serializable
@SerialName("com.selrivel.deal.data.model.AIChatRole")
enum class ChatRole { user, assistant }

/**
 * AIChatRole is this same type; values and wire names are shared.
 */
typealias AIChatRole = ChatRole
