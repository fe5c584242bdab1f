/*
 * Sends transcript text to the LLM service and turns the replies into results for three jobs:
 * section analysis, filling a template report, and generating a title. The section summarize clips
 * the input and adds two blocks to the section prompt: a format rule chosen by render kind, and an
 * optional stance. It then picks the provider, token limit, response format and timeout, and wraps
 * the reply in a SummaryResult. The single-argument summarize reuses it with a fixed section.
 * Provider choice reads settings.providerState at each call, so a change there applies to the next
 * request.
 */
package summary

import android.util.Log
import app.document.RenderKind
import app.llm.LlmService
import app.llm.LlmException
import app.llm.LlmIntent
import app.llm.LlmProvider
import app.llm.LlmRequest
import app.llm.ProviderSettings
import app.llm.ResponseFormat
import com.selrivel.deal.data.model.SummarySection
import com.selrivel.deal.data.model.VoiceNote
import java.util.concurrent.CancellationException

/**
 * Holds no mutable state of its own, so each call builds an independent request.
 */
class SummaryService(
    private val llm: LlmService,
    private val settings: ProviderSettings
) {
    /**
     * Returns Empty for empty input or an empty reply, Failure for any non-cancellation error, and
     * Success otherwise. A null stance adds nothing to the prompt.
     */
    suspend fun summarize(section: SummarySection, content: String, stance: String?): SummaryResult {
        if (content.isEmpty()) return SummaryResult.Empty(EmptyReason.NoInput)

        // 金句：超过 6500 字时取首尾各 1400 字，加上中段含关键词的候选句；其余段落截断到 4000 字
        val clipped = if (section.tag == "金句") {
            // The threshold is strict: a 金句 text of exactly 6500 characters is sent whole, with no
            // clipping, while other sections stop at 4000.
            if (content.length > 6500) {
                val head = content.take(1_400)
                val tail = content.takeLast(1_400)
                // The middle part excludes both 1400-character edges. For a 10000-character text
                // it is 7200 characters, so the head, the candidates and the tail never overlap.
                val mid = content.drop(1_400).dropLast(1_400)
                val keywords = setOf(
                    "必须", "一定", "不是", "核心", "最大", "关键", "底线",
                    "风险", "问题", "担心", "害怕", "希望", "决定", "目标",
                    "结论", "所以", "但是", "为什么", "因为", "如果",
                    "只要", "不能", "不会", "可以", "要做", "万", "亿",
                    "%", "％", "用户", "利润", "现金流", "融资", "规模", "竞争"
                )
                // Splits on newlines and on Chinese or ASCII sentence punctuation. Keeps sentences
                // of 12 to 160 characters that contain any keyword, and cuts those over 120 to 120
                // plus an ellipsis, in original order.
                val picks = mid
                    .split(Regex("[\\n。！？!?；;]"))
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
                    .filter { s -> s.length in 12..160 && keywords.any { it in s } }
                    .map { s -> if (s.length > 120) s.take(120) + "…" else s }
                var acc = 0
                val candidates = mutableListOf<String>()
                for (s in picks) {
                    // The 3500-character budget stops at the first sentence that would overflow
                    // it, so a later, shorter sentence is never tried. A cut sentence counts as
                    // 121 characters because of its ellipsis.
                    if (acc + s.length > 3_500) break
                    candidates.add(s)
                    acc += s.length
                }
                """
【转写开头】
$head

【中段金句候选】
${if (candidates.isEmpty()) "（未命中候选句）" else candidates.joinToString("\n")}

【转写结尾】
$tail
""".trimIndent()
            } else {
                content
            }
        } else {
            truncate(4_000, content)
        }

        // This when is used as a value and has no else, so a new RenderKind will not compile until
        // it gets a rule here.
        val renderFormatRule = when (section.renderKind) {
            RenderKind.text, RenderKind.markdown -> """
全局格式硬约束：
- 数据、时间、关键结论、金额必须 **加粗**。
- 语言风格：专业、冷峻、结果导向。使用中文。
- 多使用 Markdown 标题（###）、列表和表格，禁止大段文字堆砌。
- 严禁输出寒暄语，严禁在正文前输出"好的、没问题"等废话。
- 直接输出分析内容，不要重复任务说明。"""
            RenderKind.structured -> """
全局硬约束：
- 语言风格：专业、冷峻、结果导向，使用中文。
- 仅输出一个 JSON 对象，不得含任何 JSON 之外的字符、代码围栏、解释、寒暄。
- 所有字符串值内的引号需转义；禁止出现中英文混用引号。
- 严禁在文本字段内重复任务说明或寒暄。
- 未在原文出现的数据、金额、日期、人名一律不得编造；证据不足时在对应 note/body 标注"证据不足"。"""
        }

        // Each rule string starts with a newline, so it begins on its own line after the section
        // prompt. The stance block is added only when the trimmed stance is non-empty, so a
        // whitespace-only stance behaves like null.
        val baseSystem = section.prompt + renderFormatRule
        val trimmedStance = stance?.trim().orEmpty()
        val systemPrompt = baseSystem + if (trimmedStance.isEmpty()) "" else """


## 分析立场（硬约束）
你必须**完全代入【$trimmedStance】的视角**展开本次分析：
- 凡是谈到"我方 / 我们 / 你"时一律指向【$trimmedStance】；其他说话人均视为对手 / 客户 / 背景方。
- 机会、风险、筹码、建议、情感落点，都以【$trimmedStance】的利益与处境为参照系。
- 若该说话人在本段录音中发言极少以致无法判断，请在输出开头（或对应字段 evidence 中）明确写"【${trimmedStance}】发言量不足以支撑完整分析"，不得虚构立场。
""".trimIndent()

        // The user prompt carries only the section tag and the clipped text; all constraints live
        // in the system prompt.
        val userPrompt = "请基于以下语音转写文本，完成「${section.tag}」分析：\n\n$clipped"
        val useWebSearch = section.requiresWebSearch
        val request = LlmRequest.create(
            // 联网段固定 qwen；其余用该段偏好的服务商，未指定时用设置里选的。
            provider = if (useWebSearch) LlmProvider.qwen
                       else LlmProvider.entries.firstOrNull { it.key == section.preferredProvider } ?: settings.providerState.value,
            systemPrompt = systemPrompt,
            userPrompt = userPrompt,
            temperature = 0.3,
            maxTokens = when (section.tag) {
                "金句" -> 3_072
                "给你的话" -> 2_048
                else -> 2_048
            },
            responseFormat = if (section.renderKind == RenderKind.structured)
                ResponseFormat.jsonObject else ResponseFormat.text,
            enableWebSearch = useWebSearch,
            // 联网段与金句 90s，其余 60s
            requestTimeout = if (useWebSearch) 90.0
                             else if (section.tag == "金句") 90.0
                             else 60.0,
            intent = LlmIntent.summary
        )

        return try {
            val text = llm.complete(request)
            // An empty reply becomes Empty rather than Failure, so callers can treat missing
            // output apart from errors.
            if (text.isEmpty()) SummaryResult.Empty(EmptyReason.NoOutput)
            else SummaryResult.Success(text)
        } catch (e: CancellationException) {
            // 协程取消不当作错误，继续向上抛出
            throw e
        } catch (e: LlmException) {
            SummaryResult.Failure(FailureReason.Llm(e))
        } catch (e: Throwable) {
            // Non-LLM errors keep only their message, or toString when the message is null; the
            // exception object itself is not kept in the result.
            SummaryResult.Failure(FailureReason.Other(e.message ?: e.toString()))
        }
    }

    /**
     * 整体摘要（转写完成后写入笔记的 summary）：以 Markdown 段总结全文。
     * 没有转写文本或模型回空时为 null；失败时抛出，由调用方把笔记记为失败。
     */
    suspend fun summarize(content: String): String? =
        when (val result = summarize(NOTE_SUMMARY, content, null)) {
            is SummaryResult.Success -> result.text
            is SummaryResult.Empty -> null
            is SummaryResult.Failure -> throw when (val reason = result.reason) {
                is FailureReason.Llm -> reason.error
                is FailureReason.Other -> IllegalStateException(reason.message)
            }
        }

    /**
     * 模板填写：根据聚合内容生成【templateName】报告；失败时返回空串。
     */
    suspend fun fillTemplate(templateName: String, content: String): String {
        // Empty input skips the model call and returns the same empty string used for failures.
        if (content.isEmpty()) return ""

        // Template input gets twice the 4000-character budget of ordinary sections. The request
        // sets no response format or timeout, so LlmRequest.create decides those.
        val clipped = truncate(8_000, content)
        val systemPrompt = """
你是一名资深银行客户经理的AI助手。用户会提供来自多个数据源（录音转写文本、上传文件）的综合内容，你需要根据这些内容自动填充一份【$templateName】。

填写规范：
1. 严格按照该类型报告的标准结构和字段来组织输出
2. 使用【】包裹分区标题，例如【企业基本信息】【业务方案】【经营信息】
3. 每个字段单独一行，格式为「字段名：字段值」
4. 如果提供的数据中缺少某字段的信息，填写「（未提及）」
5. 金额统一使用万元/元为单位
6. 日期使用标准格式 YYYY.MM.DD
7. 使用正式书面语，不要口语化
8. 百分比数据保留到小数点后一位
9. 表格类数据用清晰的列对齐方式呈现
10. 综合分析部分要基于提供数据做出专业判断

报告类型：$templateName
请生成完整的报告内容，确保覆盖所有标准字段。
""".trimIndent()

        val userPrompt = "以下是来自多个数据源的综合内容，请据此填充【$templateName】的所有字段：\n\n$clipped"

        val request = LlmRequest.create(
            provider = settings.providerState.value,
            systemPrompt = systemPrompt,
            userPrompt = userPrompt,
            temperature = 0.3,
            maxTokens = 4_096,
            intent = LlmIntent.template
        )

        // Every failure but cancellation, which propagates, is logged and collapsed to an empty
        // string. Callers cannot tell it apart from an empty model reply.
        return try {
            llm.complete(request)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.w("SummaryService", "[Summary] fillTemplate '$templateName' 失败：${e.message}")
            ""
        }
    }

    /**
     * Accepts the model's title only when it has 1 to 15 characters, looser than the 12 the prompt
     * asks for. Otherwise, and on any non-cancellation error, it falls back to
     * VoiceNote.deriveTitle on the full, unnormalized content.
     */
    suspend fun generateTitle(content: String): String {
        if (content.isEmpty()) return "未命名录音"
        // 去掉【…】分区标题后再取前 500 字
        val normalized = content.replace(Regex("【[^】]+】"), "")
        val clipped = truncate(500, normalized)
        val request = LlmRequest.create(
            provider = settings.providerState.value,
            systemPrompt = "你是一个标题生成助手。根据内容生成一个简洁的中文标题。要求：不超过12个字，不加标点，不加引号，直接输出标题文字。",
            userPrompt = clipped,
            temperature = 0.3,
            maxTokens = 64,
            intent = LlmIntent.title
        )
        return try {
            val text = llm.complete(request)
            if (text.isEmpty() || text.length > 15) VoiceNote.deriveTitle(content) else text
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.w("SummaryService", "[Summary] generateTitle 失败：${e.message}")
            VoiceNote.deriveTitle(content)
        }
    }

    /**
     * NOTE_SUMMARY sets only a tag and a prompt, so its render kind, provider and web-search flag
     * come from SummarySection defaults.
     */
    companion object {
        /** 整体摘要用的分节：Markdown 正文，不指定服务商。 */
        private val NOTE_SUMMARY = SummarySection(
            tag = "摘要",
            prompt = "你是一位资深销售教练。请总结这段销售对话：客户诉求、关键分歧、已达成的共识与下一步行动。",
        )

        /**
         * Counts UTF-16 chars and keeps the first maxLength. Text at or under the limit is
         * returned as the same instance.
         */
        fun truncate(maxLength: Int, text: String): String =
            if (text.length <= maxLength) text else text.substring(0, maxLength)
    }
}
