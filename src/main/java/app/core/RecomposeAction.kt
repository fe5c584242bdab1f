@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

/**
 * 重组时用保存的参数再次调用纯文本组件。
 */
class RecomposeAction(
    val unkeyed: String,
    val sessionStateKey: Modifier,
    val at: TextStyle,
    val group: ((TextLayoutResult) -> Unit)?,
    val composer: Int,
    val state: Boolean,
    val onClick: Int,
    val checked: Int,
    val checkedDefault: ColorProducer?,
    val shape: Int,
    val size: Int,
) : kotlin.Function2<Composer, Int, Unit> {
    override fun invoke(
        to: Composer,
        p1: Int,
    ) {
        // The low bit of the saved change flags is forced on before updateChangedFlags, so the
        // re-invoked text call is treated as changed. Every saved argument goes back in its
        // original order.
        val changed = updateChangedFlags(shape or 1)
        basicText(
            unkeyed, sessionStateKey, at, group,
            composer, state, onClick, checked, checkedDefault,
            to, changed, size,
        )
    }
}
