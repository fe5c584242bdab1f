/*
 * Facade: androidx.compose.foundation.a_2, an R8 merge of BackgroundKt and ClickableKt; g is
 * Modifier.combinedClickable(interactionSource, indication, enabled, onClickLabel, role (boxed, G0.h),
 * onLongClickLabel, onLongClick, onDoubleClick, onClick).
 */
@file:Suppress("ClassName")

package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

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
}
