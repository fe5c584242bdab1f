/*
 * Facade: x.y_2 is androidx.compose.foundation.lazy.LazyListState (Kotlin users); h() its layoutInfo,
 * m on that layout info totalItemsCount, f(index) scrollToItem(index).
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
