/*
 * Answers, as a reusable zero-argument check, whether the layout result kept in the state still
 * matches the state's current text.
 */
package app.core

/**
 * mode 0、1：状态为空时返回 false，否则按 mode 2 判断；
 * mode 2：当前文本是否与上次布局使用的文本相同。
 */
class StateCheck(
    val linkState: LinkedTextState?,
    val mode: Int,
) : kotlin.Function0<Boolean> {
    override fun invoke(): Boolean =
        when (mode) {
            0 -> if (linkState != null) StateCheck(linkState, 2).invoke() else false
            1 -> if (linkState != null) StateCheck(linkState, 2).invoke() else false
            else -> {
                val state = linkState!!
                // Before any layout is stored, the right side is null, so the check fails whenever
                // the text is non-null.
                state.text == state.textLayoutResult.value?.layoutInput?.text
            }
        }
}
