package app.llm

/**
 * 所有 LLM 调用错误的基类；message 是给用户看的中文说明。
 */
open class LlmException(message: String) : Exception(message)

/** 会话失效：未登录或网关答 401/403，即 [AuthRequiredError] 的共享实例。 */
object SessionErrors {
    val EXPIRED: LlmException get() = AuthRequiredError.AUTH_REQUIRED_INSTANCE
}

/** 响应不可用：成功状态却没有响应体，即 [ServerError] 的共享实例。 */
object ResponseErrors {
    val EMPTY_BODY: LlmException get() = ServerError.ERROR_INSTANCE
}
