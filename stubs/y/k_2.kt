/* Facade: y.k_2 is androidx.compose.foundation.lazy.grid.LazyGridItemInfo. */
@file:Suppress("ClassName")

package y

typealias k_2 = androidx.compose.foundation.lazy.grid.LazyGridItemInfo
