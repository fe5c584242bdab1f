package app.llm

/** 请求用途，原样写入请求体的 intent。 */
enum class LlmIntent { summary, template, title }
