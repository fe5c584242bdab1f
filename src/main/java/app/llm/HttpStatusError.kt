/*
 * Error carrying an HTTP status code and body; its message shows at most 200 body characters.
 */
package app.llm

data class HttpStatusError(val code: Int, val body: String) : LlmException("LLM 服务错误 ($code)：${body.take(200)}")
