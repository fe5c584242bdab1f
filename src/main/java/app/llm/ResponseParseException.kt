/*
 * Error keeping the raw unparseable reply; its message shows at most 200 characters.
 */
package app.llm

data class ResponseParseException(val raw: String) : LlmException("LLM 响应解析失败：${raw.take(200)}")
