/*
 * A0.V1_2: an R8-merged app lambda class (captures + selector). The chat list's scroll collector builds it
 * as V1_2(2, listState) and collects the list's distinct total item counts with it: each new count above
 * zero scrolls the list to its last item, as the chat screen's first-layout scroll does.
 */
@file:Suppress("ClassName")

package A0

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector

class V1_2(val selector: Int, val listState: LazyListState) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val total = value as Int
        if (total > 0) listState.scrollToItem(total - 1)
    }
}
