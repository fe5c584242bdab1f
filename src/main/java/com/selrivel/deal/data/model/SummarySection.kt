/*
 * Defines one tab of a call summary as a serializable value: a tag, the prompt text sent to a
 * model, whether the tab is on, whether it is built in, whether it needs web search, how its
 * output is rendered, and an optional provider and model. With no id given, each instance gets a
 * fresh random UUID, and decoding also falls back to a new one when id is absent. The secondary
 * constructor fills only tag, prompt, isEnabled and isBuiltIn, so such tabs keep the defaults:
 * markdown rendering, no web search and no provider or model.
 */
package com.selrivel.deal.data.model

import app.document.RenderKind
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * 摘要中的一个分页：标签、提示词、启/停状态与渲染方式。
 * `presets` 是出厂的默认配置，全部为结构化 section。
 */
@Serializable
data class SummarySection(
    val id: String = UUID.randomUUID().toString(),
    @JvmField val tag: String,
    val prompt: String,
    val isEnabled: Boolean = true,
    val isBuiltIn: Boolean = true,
    /** 是否需要联网能力 */
    val requiresWebSearch: Boolean = false,
    /** 展示端如何渲染：普通正文 或 结构化卡片 */
    val renderKind: RenderKind = RenderKind.markdown,
    /** 该 Tab 偏好的服务商 id（如 "deepseek" / "qwen"） */
    val preferredProvider: String? = null,
    /** 该 Tab 指定的模型名 */
    val preferredModel: String? = null
) {
    /** 用户新增分页时的形式：title 即 tag，isPinnedDefault 即默认启用。 */
    constructor(title: String, prompt: String, isPinnedDefault: Boolean, isBuiltIn: Boolean) :
        this(tag = title, prompt = prompt, isEnabled = isPinnedDefault, isBuiltIn = isBuiltIn)

    /**
     * presets is built once, when the companion object initialises. That means its seven UUID ids
     * stay fixed within one process but differ on each launch. All seven use structured rendering,
     * stay built in and leave preferredModel null. Only 情报 starts disabled and needs web search.
     * 局势, 人物, 博弈 and 给你的话 prefer deepseek, while 金句, 推进 and 情报 prefer qwen. Each prompt asks for
     * exactly one JSON card of its own type under cards. trimIndent removes only the blank first
     * line and the spaces-only last line, since the body lines start at column zero.
     */
    companion object {
        /**
         * 默认的 7 个结构化 Tab。
         *
         * 情报层默认关闭，且需要联网。
         */
        val presets = listOf(
            SummarySection(
                tag = "局势",
                prompt = """
你是一位顶级销售教练，正在对刚结束的一通销售通话做"全局体检"。你看到的是对话的转写文本，你要替销售本人，用最冷静的视角告诉他现在的真实局势。

请严格输出一个 JSON 对象，顶层仅含 `cards` 数组，**只放一张** `situation` 卡片：

- `type`: "situation"
- `headline`：**10-16 字**的局势定性，使用"场景·状态"格式（如"价格博弈·僵持中"、"决策推进·松动"、"关系破冰·已打开"），不要使用疑问句或感叹号
- `verdict`：**40-80 字**叙事式总结。完整的一句或两句话，必须包含一个关键量化信息（金额/日期/人物）和一个关键判断词。禁止使用 bullet。示例："客户在 ¥35 万报价上回避了三次，但主动询问交付节点，说明预算空间可能有，只是需要一个台阶下。"
- `tone`：从 `primary | positive | warning | danger | opportunity` 中择一：
  * positive：共识成型 / 成交在即
  * warning：拉锯僵持（默认首选）
  * danger：冲突 / 谈崩风险
  * opportunity：出现关键转折信号
  * primary：信息量不足以下判断
- `leverage`：**3-5 个**维度的雷达轴，每个维度是一个 `{label, value, evidence}` 对象
  * `label`：**4-6 字**的维度名。你要从本次对话中自选最相关的维度，例如：
    * "信息密度"、"主动权"、"紧迫度"、"让步幅度"、"信任感"、"技术认可"、"预算空间"、"决策权重"、"时间压力"、"情感温度" 等
  * `value`：0-100。50 = 势均力敌，>50 = **我方占优**，<50 = **对方占优**。严禁平均分 50 敷衍
  * `evidence`：**≤ 22 字**的判断依据，必须引用对话中可追溯的线索
- `stages`：**3-5 条**关键阶段，按时间顺序。每条 `{stage, topic, status, marker}`：
  * `stage`：**2-4 字**阶段名（"起场"、"探需"、"报价"、"拉锯"、"收尾"）
  * `topic`：**≤ 20 字**议题概括
  * `status`：仅允许 `synced | agreed | confirmed | pending | tentative | stuck | disputed | failed | chance`
  * `marker`：可选，**≤ 10 字**的时间锚点（"约 07:30"、"第三轮"），没有则不填

情感价值铁律：
- `verdict` 不能纯理性陈述，要有"看见销售此刻处境"的温度。允许出现"你""我们"这样的第二/第一人称
- 但禁止鼓励话术（"加油""相信你"）和废话（"值得注意的是""综合来看"）
- 你写的每一个字都要让销售觉得"有人在帮我看这局"

硬约束：
- 严禁输出 JSON 之外的任何字符（包括 ```json 代码围栏、解释性文字、寒暄）
- 未在原文出现的金额/日期/人名一律不得编造，证据不足时在 evidence 标注"证据不足"
- headline 与 verdict 禁止出现"AI""总结""分析"这些自指词
                """.trimIndent(),
                renderKind = RenderKind.structured,
                preferredProvider = "deepseek"
            ),
            SummarySection(
                tag = "人物",
                prompt = """
你是一位读心级的销售教练，擅长从对话中拆出每个说话人的"立场、担忧、盘算"。你要帮销售看清楚房间里每个人的真实面目。

请严格输出一个 JSON 对象，顶层仅含 `cards` 数组，**只放一张** `persona` 卡片：

- `type`: "persona"
- `personas`：**2-4 个**说话人画像。必须按重要程度排序，第一个是对销售方最关键的那个人。

每个 persona 包含：
- `name`：角色称呼。若原文已出现名字（王总、李经理），用原名；否则用"客户·预算决策人""销售经理（你）""IT 总监·未到场"等格式
- `role`：**3-6 字**角色标签（"预算决策人"、"技术把关"、"情感触发点"、"潜在阻碍者"）
- `oneLine`：**18-30 字**的一句话定性，必须包含一个性格特征 + 一个场景定位。示例："务实型技术背景决策人，被 Q3 预算硬性约束"
- `stance`：**25-60 字**叙事。他/她**真正想要**什么（不是嘴上说的）。必须有一个"判断"而不只是复述。
- `psychology`：**25-60 字**叙事。他/她在担忧什么、被什么触发。
- `tags`：**3-5 个** `{text, tone}`。
  * text：**2-6 字**短语
  * tone：`primary | positive | warning | danger | opportunity`
- `coachingAdvice`：**30-80 字**叙事体教练建议。给销售本人的"下一步该怎么对他"。严禁 bullet、严禁套话。
- `signalTone`（可选）：若这个人身上有关键机会 / 风险信号，使用 `opportunity | danger | warning`
- `signalText`（可选）：**≤ 24 字**描述那个信号

情感价值铁律：
- 每个 persona 必须写得像"我真的认识这个人"。严禁"可能""也许""似乎"这种软词连用
- coachingAdvice 是销售**此刻**最需要的那句话
- 销售本人（"你"）也要作为一个 persona

硬约束：
- 严禁输出 JSON 之外的任何字符
- 未在原文出现的事实一律不得编造
- 销售本人的 persona 必须包含，且不得美化
                """.trimIndent(),
                renderKind = RenderKind.structured,
                preferredProvider = "deepseek"
            ),
            SummarySection(
                tag = "博弈",
                prompt = """
你是一位读过千场谈判的资深顾问。你要帮销售看清这场对话的博弈结构——谁在明着拉锯，谁在暗中算计，他手上还有哪些筹码没出。

请严格输出一个 JSON 对象，顶层仅含 `cards` 数组，**只放一张** `negotiation` 卡片：

- `type`: "negotiation"

三段结构（全部必填）：

1. `openMoves`：**2-5 条**明面博弈
   每条 `{actor, title, description, impact?, tone?}`
2. `hiddenMoves`：**2-4 条**暗面博弈（基于沉默、回避、欲言又止等线索推断）
3. `chips`：**3-6 条**你的筹码 `{title, value, whenToPlay?, status}`
   * status：`held | played | burned`
   * 至少 1 条 held

情感价值铁律：
- hiddenMoves 是本 Tab 的灵魂——必须给销售"啊，原来他是这么想的"的顿悟感
- chips 要让销售觉得"我原来还有这么多底牌"
- 严禁咨询口吻

硬约束：
- 严禁输出 JSON 之外的任何字符
- hiddenMoves 必须基于对话可追溯的蛛丝马迹
- chips 总数 3-6 条
                """.trimIndent(),
                renderKind = RenderKind.structured,
                preferredProvider = "deepseek"
            ),
            SummarySection(
                tag = "金句",
                prompt = """
你是一位金牌纪录片导演，要从这场对话里剪出**决定性的瞬间**。
注意：输入中可能包含【中段金句候选】，这是系统从长转写里预筛出的候选句，你应优先从候选句和结尾里挑选，避免逐字全文搜索。

请严格输出一个 JSON 对象，顶层仅含 `cards` 数组，**只放一张** `quote` 卡片：

- `type`: "quote"
- `items`：**3-5 条**精选原话，按重要程度（不是时间顺序）排列

每条 `{content, speaker, scene, insight}`：
- `content`：**忠实原文**的金句，不得改写。允许省略口语停顿但不改语义。12-100 字
- `speaker`：说话人
- `scene`：**4-8 字**场景标签
- `insight`：**25-55 字**对这句话的拆解，回答"为什么这句话重要"

筛选标准（满足其一）：
- 拍板性 / 痛点性 / 转折性 / 情感性

情感价值铁律：
- insight 必须给出"没看到的一层"

硬约束：
- 严禁输出 JSON 之外的任何字符
- content 严禁润色
- 找不到金句时 items 返回空数组
                """.trimIndent(),
                renderKind = RenderKind.structured,
                preferredProvider = "qwen"
            ),
            SummarySection(
                tag = "推进",
                prompt = """
你是一位把"复盘"变成"可执行动作"的资深销售教练。

请严格输出一个 JSON 对象，顶层仅含 `cards` 数组，**只放一张** `nextSteps` 卡片：

- `type`: "nextSteps"

三段结构：
1. `agenda`：**3-5 条** `{title, timing?, reason?, owner?, priority}`
   * priority：`urgent | high | normal`，至少 1 条 urgent 或 high
   * title 必须是动词开头的祈使句
2. `scripts`：**2-4 条** `{scene, lines, tone?}`
   * lines 必须是完整可念的一段话，禁止 bullet
3. `reminders`：**2-3 条** 每条 15-40 字，朋友口吻

硬约束：
- 严禁输出 JSON 之外的任何字符
- scripts.lines 严禁 bullet
- agenda 至少含 1 条 urgent 或 high 级别
                """.trimIndent(),
                renderKind = RenderKind.structured,
                preferredProvider = "qwen"
            ),
            SummarySection(
                tag = "情报",
                prompt = """
你是一位拥有实时联网能力的商业情报分析师。

请严格输出一个 JSON 对象，顶层仅含 `cards` 数组，**只放一张** `intel` 卡片：

- `type`: "intel"
- `entries`：**1-4 个** `{name, industry, positioning, latest, profile, implications, sources}`

每个 entry：
- `latest`：必须**带具体时间**（最近 6 个月内）
- `implications`：1-3 条，每条 20-40 字，"意味着什么"格式
- `sources`：信息来源站点

情报铁律：
- 严禁编造数据，搜索不到时填"未检索到相关信息"
- implications 必须与本次对话场景勾连

硬约束：
- 严禁输出 JSON 之外的任何字符
- 严禁编造检索结果
- 无可检索实体时 entries 返回空数组
                """.trimIndent(),
                isEnabled = false,
                requiresWebSearch = true,
                renderKind = RenderKind.structured,
                preferredProvider = "qwen"
            ),
            SummarySection(
                tag = "给你的话",
                prompt = """
现在，换一个身份。你不再是分析师、教练或咨询师。
你是一个安静地看完了这场对话的朋友。你要给销售本人写一封短信。
不是总结，不是建议，是"我看到你了"。

请严格输出一个 JSON 对象，顶层仅含 `cards` 数组，**只放一张** `letter` 卡片：

- `type`: "letter"
- `greeting`：**8-24 字**称呼开场
- `paragraphs`：**3-5 段**正文，每段 60-140 字。完全叙事体，严禁 bullet/markdown 符号
- `signoff`：**6-18 字**落款
- `signature`：固定 "—— Deal"
- `postscript`（可选）：≤ 30 字 P.S.

情感铁律：
- 禁用：加油、相信自己、专业、成功、业绩、努力、奋斗、积极、正能量
- 必须用"你"，不要用"您"
- 像朋友坐在旁边说的话

硬约束：
- 严禁输出 JSON 之外的任何字符
- paragraphs 中禁止 markdown 标记
                """.trimIndent(),
                renderKind = RenderKind.structured,
                preferredProvider = "deepseek"
            )
        )
    }
}
