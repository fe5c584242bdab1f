package app.llm

/** 回复格式；[wire] 是请求体 response_format 的取值。 */
enum class ResponseFormat(val wire: String) {
    /**
     * Only wire is sent, so jsonObject goes out as json_object.
     */
    text("text"),
    jsonObject("json_object"),
}
