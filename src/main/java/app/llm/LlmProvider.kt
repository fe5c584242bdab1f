package app.llm

/**
 * LLM 服务商，顺序固定（ordinal 决定默认模型名）；[key] 是网关请求里的 provider，
 * 也是 SummarySection.preferredProvider 与设置里保存的字符串。
 */
enum class LlmProvider(val key: String) {
    /**
     * Add new providers at the end; reordering changes each ordinal and with it the default model
     * name.
     */
    qwen("qwen"),
    deepseek("deepseek"),
    mimo("mimo");

    /** 按模型归档分节内容时用的键，同 [key]。 */
    val id: String get() = key

    /** 显示给用户的名字，同 [key]（总结面板的模型选择也这样写）。 */
    val displayName: String get() = key
}
