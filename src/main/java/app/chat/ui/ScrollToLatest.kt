package app.chat.ui

import com.selrivel.deal.data.model.AIChatMessage
import x.y_2
import x.f
import x.h
import x.m

class ScrollToLatest(
    val messages: List<AIChatMessage>,
    val listState: y_2,
) {
    suspend operator fun invoke() {
        // Lists of two or fewer messages are not auto-scrolled.
        if (messages.size > 2) {
            val lastIndex = listState.h().m - 1
            // A negative index means there is nothing to scroll to.
            if (lastIndex >= 0) listState.f(lastIndex)
        }
    }
}
