package app.stance.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.compose.foundation.lazy.LazyListState

class PollSuspendLambda(
    val likeCount: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    /** The form NoteSuspendLauncher builds it in: (state, completion); the completion is unused. */
    @Suppress("UNUSED_PARAMETER")
    constructor(likeCount: LazyListState, completion: Continuation<*>?) : this(likeCount)

    /**
     * The scope is never used; the call runs once each time the lambda is launched.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Brings the list back to its first item.
        likeCount.scrollToItem(0)
    }
}
