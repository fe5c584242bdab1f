package app.report

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The result job ObserveConnectionCoroutine (re)starts while the page is generating with no progress
 * yet: the report pipeline ([StartPipelineLambda]), which generates the document and sets the result.
 */
class FetchResultCoroutine(
    private val owner: ReportViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        StartPipelineLambda(owner)()
    }
}
