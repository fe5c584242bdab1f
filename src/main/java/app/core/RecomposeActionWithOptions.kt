/*
 * Captures every argument of one basicAnnotatedText call, including the inline content map, so
 * invoking the object with a Composer replays that call during recomposition with the saved
 * default mask.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

/**
 * 重组时用保存的参数再次调用富文本组件。
 */
class RecomposeActionWithOptions(
    val text: AnnotatedString,
    val modifier: Modifier,
    val style: TextStyle,
    val onTextLayout: ((TextLayoutResult) -> Unit)?,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val inlineContent: Map<*, *>,
    val color: ColorProducer?,
    val changed: Int,
    val defaultMask: Int,
) : kotlin.Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // Bit 0 forces the replay to run even if no argument changed, and updateChangedFlags then
        // adjusts the saved bits; a saved value of 6 enters as 7.
        val changed = updateChangedFlags(this.changed or 1)
        basicAnnotatedText(
            text, modifier, style, onTextLayout, overflow, softWrap,
            maxLines, minLines, inlineContent, color, composer, changed, defaultMask,
        )
    }
}
