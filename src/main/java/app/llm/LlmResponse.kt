/*
 * Holds a finished reply's text, provider, model and prompt and completion token counts.
 */
package app.llm

data class LlmResponse(
    val content: String,
    val provider: LlmProvider,
    val model: String,
    val promptTokens: Int,
    val completionTokens: Int,
)
