/*
 * Facade: androidx.compose.foundation.layout.c_2 is SizeKt: the field c FillWholeMaxSize and the call
 * c(modifier) fillMaxSize(), d fillMaxWidth(fraction), e fillMaxWidth(), f height, m size, q width,
 * h heightIn(min, max) in its default form (mask bit 0 min, bit 1 max).
 */
@file:Suppress("ClassName")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import facade.given

object c_2 {
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun c(modifier: Modifier): Modifier = modifier.fillMaxSize()
    @JvmStatic fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun e(modifier: Modifier): Modifier = modifier.fillMaxWidth()
    @JvmStatic fun f(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun m(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun q(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun h(modifier: Modifier, min: Number, max: Float, default: Int): Modifier = modifier.heightIn(
        if (given(default, 0)) min.toFloat().dp else Dp.Unspecified,
        if (given(default, 1)) max.dp else Dp.Unspecified,
    )
}
