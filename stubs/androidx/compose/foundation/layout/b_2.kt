/*
 * Facade: androidx.compose.foundation.layout.b_2, PaddingKt in its compiled forms: a PaddingValues(
 * vertical = …), written (mask 1: horizontal defaulted, vertical), k padding(horizontal, vertical), l the
 * same with a default mask, n padding(start, top, end, bottom) with a default mask (bit = position); h is
 * OffsetKt.offset(x, y) with a default mask.
 */
@file:Suppress("ClassName")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import facade.given

object b_2 {
    @JvmStatic
    fun a(@Suppress("UNUSED_PARAMETER") default: Int, vertical: Float): PaddingValues = PaddingValues(vertical = vertical.dp)

    /** OffsetKt.offset(x, y) with its default mask. */
    @JvmStatic
    fun h(modifier: Modifier, x: Float, y: Float, default: Int): Modifier =
        modifier.offset(if (given(default, 0)) x.dp else 0.dp, if (given(default, 1)) y.dp else 0.dp)

    @JvmStatic
    fun k(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun l(modifier: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier = modifier.padding(
        if (given(default, 0)) horizontal.dp else 0.dp,
        if (given(default, 1)) vertical.dp else 0.dp,
    )

    @JvmStatic
    fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier = modifier.padding(
        if (given(default, 0)) start.dp else 0.dp,
        if (given(default, 1)) top.dp else 0.dp,
        if (given(default, 2)) end.dp else 0.dp,
        if (given(default, 3)) bottom.dp else 0.dp,
    )
}
