package app.tokenizer

import F3.A_2

/**
 * Information about a token found during scanning.
 */
data class TokenInfo(
    val type: A_2?,
    val tokenStart: Int,
    val tokenEnd: Int,
    val rawIndex: Int,
    val normIndex: Int
)
