/*
 * Facade: r.a0_2, an R8 merge of foundation's ImageKt and LazyDslKt: f Image(painter, modifier,
 * alignment, contentScale, alpha, colorFilter) (the content description, null, left out as the decompiled
 * calls write it), i LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement,
 * horizontalAlignment, flingBehavior, userScrollEnabled, content); compiled forms with the default mask.
 */
@file:Suppress("ClassName", "UNCHECKED_CAST")

package r

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import facade.composeContent
import facade.given

/**
 * Both composables ignore changed, unlike the library's compiled forms, which use those bits when
 * deciding whether to skip. f always passes a null content description, where the library's Image
 * takes one from its caller.
 */
object a0_2 {
    @JvmStatic
    fun f(
        painter: Painter, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?, alpha: Float,
        colorFilter: ColorFilter?, composer: P.m_2, changed: Int, default: Int,
    ) = composeContent(composer) {
        Image(
            painter, null,
            if (given(default, 2)) modifier!! else Modifier,
            if (given(default, 3)) alignment!! else Alignment.Center,
            if (given(default, 4)) contentScale!! else ContentScale.Fit,
            if (given(default, 5)) alpha else DefaultAlpha,
            if (given(default, 6)) colorFilter else null,
        )
    }

    @JvmStatic
    fun i(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, content: (Any?) -> Unit, composer: P.m_2,
        changed: Int, default: Int,
    ) = composeContent(composer) {
        val reverse = if (given(default, 3)) reverseLayout else false
        LazyColumn(
            if (given(default, 0)) modifier!! else Modifier,
            if (given(default, 1)) state!! else rememberLazyListState(),
            if (given(default, 2)) contentPadding!! else PaddingValues(0.dp),
            reverse,
            if (given(default, 4)) verticalArrangement!! else if (!reverse) Arrangement.Top else Arrangement.Bottom,
            if (given(default, 5)) horizontalAlignment!! else Alignment.Start,
            if (given(default, 6)) flingBehavior!! else ScrollableDefaults.flingBehavior(),
            if (given(default, 7)) userScrollEnabled else true,
            content as LazyListScope.() -> Unit,
        )
    }
}
