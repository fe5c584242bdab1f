/* Facade: z.N_2 is androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList; q is its items. */
@file:Suppress("ClassName")
@file:OptIn(ExperimentalFoundationApi::class)

package z

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList

typealias N_2 = LazyLayoutPinnedItemList

val LazyLayoutPinnedItemList.q: List<LazyLayoutPinnedItemList.PinnedItem> get() = this
