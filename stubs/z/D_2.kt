/* Facade: z.D_2 is androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider; b() is its itemCount. */
@file:Suppress("ClassName")
@file:OptIn(ExperimentalFoundationApi::class)

package z

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

typealias D_2 = LazyLayoutItemProvider

fun LazyLayoutItemProvider.b(): Int = itemCount
