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
    val each: AnnotatedString,
    val invoke: Modifier,
    val state: TextStyle,
    val checked: ((TextLayoutResult) -> Unit)?,
    val composer: Int,
    val reportTypeDefault: Boolean,
    val reportType: Int,
    val group: Int,
    val cloudOptions: Map<*, *>,
    val colorStops: ColorProducer?,
    val composerDefs: Int,
    val defaultMask: Int,
) : kotlin.Function2<Composer, Int, Unit> {
    override fun invoke(
        p0: Composer,
        to: Int,
    ) {
        // Forcing the low bit marks the call as changed. The default mask is passed through
        // unchanged, so the same defaults are used again.
        val changed = updateChangedFlags(composerDefs or 1)
        basicAnnotatedText(
            each, invoke, state, checked, composer, reportTypeDefault,
            reportType, group, cloudOptions, colorStops, p0, changed, defaultMask,
        )
    }
}
