package app.document

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How a summary section is rendered: Markdown text, structured cards, or plain text. */
@Serializable
@SerialName("com.selrivel.deal.data.model.SectionRenderKind")
enum class RenderKind { markdown, structured, text }

/**
 * SectionRenderKind is this same type, so either name takes these values.
 */
typealias SectionRenderKind = RenderKind
