/*
 * Facade: androidx.compose.foundation.a_2, an R8 merge of BackgroundKt and ClickableKt; g is
 * Modifier.combinedClickable(interactionSource, indication, enabled, onClickLabel, role (boxed, G0.h),
 * onLongClickLabel, onLongClick, onDoubleClick, onClick); b background(color, shape), c background(color)
 * (shape defaulted); e clickable(interactionSource, indication, enabled, onClickLabel, onClick, mask) and
 * f clickable(enabled, onClickLabel, onClick, mask), the role dropped as the decompiled calls write them;
 * a background(brush, shape) with its default mask.
 */
@file:Suppress("ClassName")

package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import facade.color
import facade.given

@OptIn(ExperimentalFoundationApi::class)
object a_2 {
    @JvmStatic
    fun g(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        onClickLabel: String?, role: G0.h?, onLongClickLabel: String?, onLongClick: (() -> Any?)?,
        onDoubleClick: (() -> Any?)?, onClick: () -> Any?,
    ): Modifier = modifier.combinedClickable(
        interactionSource, indication, enabled, onClickLabel, role?.role, onLongClickLabel,
        onLongClick?.let { { it() } }, onDoubleClick?.let { { it() } }, { onClick() },
    )

    /** background(brush, shape, alpha) with its default mask (a null or defaulted shape: RectangleShape). */
    @JvmStatic
    fun a(modifier: Modifier, brush: androidx.compose.ui.graphics.Brush, shape: Shape?, default: Int): Modifier =
        modifier.background(brush, if (given(default, 1) && shape != null) shape else androidx.compose.ui.graphics.RectangleShape)

    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(color(color), shape)

    @JvmStatic
    fun c(modifier: Modifier, color: Long): Modifier = modifier.background(color(color))

    @JvmStatic
    fun e(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        onClickLabel: String?, onClick: () -> Unit, default: Int,
    ): Modifier = modifier.clickable(
        interactionSource, indication, if (given(default, 2)) enabled else true,
        if (given(default, 3)) onClickLabel else null, null, onClick,
    )

    @JvmStatic
    fun f(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, default: Int): Modifier =
        modifier.clickable(
            if (given(default, 0)) enabled else true, if (given(default, 1)) onClickLabel else null, null, onClick,
        )
}
