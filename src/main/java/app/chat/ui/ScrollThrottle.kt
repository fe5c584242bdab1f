package app.chat.ui

import androidx.compose.runtime.MutableState
import com.selrivel.deal.data.model.AIChatMessage
import x.y_2
import x.f
import x.h
import x.m

class ScrollThrottle(
    val messages: List<AIChatMessage>,
    val listState: y_2,
    val lastScrollTime: MutableState<Long>,
) {
    suspend operator fun invoke() {
        // Lists of two or fewer messages are not auto-scrolled.
        if (messages.size > 2) {
            val now = System.currentTimeMillis()
            // Scroll at most once every 120 ms
            if (now - lastScrollTime.value > 120L) {
                // The time is stored before the suspending scroll, so calls made while it runs are
                // throttled too.
                lastScrollTime.value = now
                val lastIndex = listState.h().m - 1
                if (lastIndex >= 0) listState.f(lastIndex)
            }
        }
    }
}
