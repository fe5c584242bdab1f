package app.tokenizer

import org.intellij.markdown.IElementType

/**
 * Information about a token found during scanning.
 */
data class TokenInfo(
    val type: IElementType?,
    val tokenStart: Int,
    val tokenEnd: Int,
    val rawIndex: Int,
    val normIndex: Int
)
