package app.stance.ui

import kotlinx.coroutines.CoroutineScope
import x.y_2

class PollSuspendLambda(
    val likeCount: y_2,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is never used; the call runs once each time the lambda is launched.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Brings the list back to its first item.
        y_2.f(likeCount, 0)
    }
}
