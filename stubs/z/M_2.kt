/*
 * Facade: z.M_2 is a pinned item of LazyLayoutPinnedItemList (the library's LazyLayoutPinnableItem is
 * internal; its PinnedItem face): a is its key, c its index state, whose j() is the index.
 */
@file:Suppress("ClassName")
@file:OptIn(ExperimentalFoundationApi::class)

package z

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList

typealias M_2 = LazyLayoutPinnedItemList.PinnedItem

val LazyLayoutPinnedItemList.PinnedItem.a: Any? get() = key

val LazyLayoutPinnedItemList.PinnedItem.c: LazyLayoutPinnedItemList.PinnedItem get() = this

fun LazyLayoutPinnedItemList.PinnedItem.j(): Int = index
