package app.llm

/**
 * 所有 LLM 调用错误的基类；message 是给用户看的中文说明。
 */
open class LlmException(message: String) : Exception(message)
