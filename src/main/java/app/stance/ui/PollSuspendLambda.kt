package app.stance.ui

import kotlinx.coroutines.CoroutineScope
import x.f
import kotlin.coroutines.Continuation
import x.y_2

class PollSuspendLambda(
    val likeCount: y_2,
) : suspend (CoroutineScope) -> Unit {
    /** The form NoteSuspendLauncher builds it in: (state, completion); the completion is unused. */
    @Suppress("UNUSED_PARAMETER")
    constructor(likeCount: y_2, completion: Continuation<*>?) : this(likeCount)

    /**
     * The scope is never used; the call runs once each time the lambda is launched.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Brings the list back to its first item.
        y_2.f(likeCount, 0)
    }
}
