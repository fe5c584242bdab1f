/*
 * Captures every argument of one basicText call so that invoking the object with a Composer
 * replays that same call during recomposition, passing the saved default mask through unchanged.
 */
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
    val text: String,
    val modifier: Modifier,
    val style: TextStyle,
    val onTextLayout: ((TextLayoutResult) -> Unit)?,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val color: ColorProducer?,
    val changed: Int,
    val defaultMask: Int,
) : kotlin.Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // Setting bit 0 marks the replay as forced before updateChangedFlags adjusts the saved
        // bits, so a saved value of 6 enters as 7.
        val changed = updateChangedFlags(this.changed or 1)
        basicText(
            text, modifier, style, onTextLayout,
            overflow, softWrap, maxLines, minLines, color,
            composer, changed, defaultMask,
        )
    }
}
