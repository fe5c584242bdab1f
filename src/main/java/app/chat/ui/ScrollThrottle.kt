/*
 * Jumps a lazy list to its last item only when there are more than two messages and more than 120
 * ms have passed since the time kept in lastScrollTime.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import com.selrivel.deal.data.model.AIChatMessage
import androidx.compose.foundation.lazy.LazyListState

class ScrollThrottle(
    val messages: List<AIChatMessage>,
    val listState: LazyListState,
    val lastScrollTime: MutableState<Long>,
) {
    suspend operator fun invoke() {
        if (messages.size > 2) {
            val now = System.currentTimeMillis()
            // Scroll at most once every 120 ms
            if (now - lastScrollTime.value > 120L) {
                // Calls that fall inside the window are dropped, not deferred.
                lastScrollTime.value = now
                val lastIndex = listState.layoutInfo.totalItemsCount - 1
                if (lastIndex >= 0) listState.scrollToItem(lastIndex)
            }
        }
    }
}
