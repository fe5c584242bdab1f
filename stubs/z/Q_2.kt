/* Facade: z.Q_2 is androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState. */
@file:Suppress("ClassName")
@file:OptIn(ExperimentalFoundationApi::class)

package z

import androidx.compose.foundation.ExperimentalFoundationApi

typealias Q_2 = androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
