/*
 * Bridges text layout and the link state. Mode 0 records each layout result and passes it on. The
 * other mode adds a callback to the state's annotator list and returns a disposal object built
 * from both.
 */
package app.core

import androidx.compose.ui.text.TextLayoutResult
import effects.DisposeCallback

/**
 * mode 0：保存文本布局结果并通知回调；
 * 其他：登记回调并返回释放处理对象。
 */
class StateSetter(
    val linkState: LinkedTextState?,
    val callback: Function1<Any?, Any?>?,
    val mode: Int,
) : kotlin.Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (mode) {
            0 -> {
                val result = p0 as TextLayoutResult
                if (linkState != null) {
                    linkState.textLayoutResult.value = result
                }
                callback?.invoke(result)
                return Unit
            }

            else -> {
                val state = linkState!!
                state.annotators.add(callback)
                return DisposeCallback(state, 3, callback)
            }
        }
    }
}
