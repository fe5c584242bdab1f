/*
 * Jumps a lazy list straight to its last laid-out item when there are more than two messages, and
 * leaves a list with no items alone.
 */
package app.chat.ui

import com.selrivel.deal.data.model.AIChatMessage
import androidx.compose.foundation.lazy.LazyListState

class ScrollToLatest(
    val messages: List<AIChatMessage>,
    val listState: LazyListState,
) {
    suspend operator fun invoke() {
        if (messages.size > 2) {
            val lastIndex = listState.layoutInfo.totalItemsCount - 1
            if (lastIndex >= 0) listState.scrollToItem(lastIndex)
        }
    }
}
