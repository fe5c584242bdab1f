/*
 * Facade: y.t_2 is the grid's measured item (LazyGridMeasuredItem, internal in compose-foundation) through
 * its LazyGridItemInfo face; p is its offset packed as IntOffset packs it (x high, y low).
 */
@file:Suppress("ClassName")

package y

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo

typealias t_2 = LazyGridItemInfo

val LazyGridItemInfo.p: Long get() = (offset.x.toLong() shl 32) or (offset.y.toLong() and 0xFFFFFFFFL)
