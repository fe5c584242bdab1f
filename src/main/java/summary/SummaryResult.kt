/*
 * Models summarising one section as three cases: produced text, no content with its reason, or a
 * failure carrying either an LLM error or a message.
 */
package summary

import app.llm.LlmException

/** 一个分节的摘要结果。 */
sealed class SummaryResult {
    data class Success(val text: String) : SummaryResult()
    data class Empty(val reason: EmptyReason) : SummaryResult()
    data class Failure(val reason: FailureReason) : SummaryResult()
}

/** 没有内容的原因：没有转写文本可送，或模型回了空。 */
enum class EmptyReason { NoInput, NoOutput }

/** 失败的原因：LLM 调用错误，或其它异常的说明。 */
sealed class FailureReason {
    data class Llm(val error: LlmException) : FailureReason()
    data class Other(val message: String) : FailureReason()
}
