/*
 * Facade: x.y_2 is androidx.compose.foundation.lazy.LazyListState (Kotlin users); h() its layoutInfo,
 * m on that layout info totalItemsCount, f(index) scrollToItem(index); y_2.f(state, index) is f's static form.
 */
@file:Suppress("ClassName")

package x

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

typealias y_2 = LazyListState

/** layoutInfo. */
fun LazyListState.h(): LazyListLayoutInfo = layoutInfo

/** totalItemsCount. */
val LazyListLayoutInfo.m: Int get() = totalItemsCount

/** scrollToItem(index). */
suspend fun LazyListState.f(index: Int) = scrollToItem(index)

/** scrollToItem(index) in its static form, `y_2.f(state, index)`. */
suspend fun LazyListState.Companion.f(state: LazyListState, index: Int) = state.scrollToItem(index)
