/*
 * Facade: r6.v_2, an R8 merge of kotlinx.coroutines top-level helpers, handing on to kotlinx.coroutines:
 * the field e JobSupport's COMPLETING_WAITING_CHILDREN marker, v unboxState(state), f delay(ms),
 * q launch(scope, context, start, block) with its $default mask (null context and start: the defaults), its job
 * under the name r6.Y_2, and the call e(block, completion) coroutineScope(block) with its continuation given.
 * Kotlin, so that Kotlin callers can call f as a suspend function; Java callers see the same statics.
 */
@file:Suppress("ClassName")

package r6

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

object v_2 {
    @JvmField
    val e: Any = JobSupportAccess.COMPLETING_WAITING_CHILDREN

    @JvmStatic
    fun v(state: Any?): Any? = JobSupportAccess.unboxState(state)

    /** coroutineScope(block), the block a `suspend CoroutineScope.() -> R`, called with its continuation. */
    @JvmStatic
    fun e(block: Any, completion: kotlin.coroutines.Continuation<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?
        val scoped: suspend () -> Any? = { kotlinx.coroutines.coroutineScope(body) }
        return scoped.startCoroutineUninterceptedOrReturn(completion)
    }

    /** delay(timeMillis). */
    @JvmStatic
    suspend fun f(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /** launch$default: a null [context] or [start] is the default; [block] is a suspend `CoroutineScope.() -> Unit`. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun q(
        scope: kotlinx.coroutines.CoroutineScope,
        context: kotlin.coroutines.CoroutineContext?,
        start: kotlinx.coroutines.CoroutineStart?,
        block: Any,
        mask: Int,
    ): Y_2 = JobFacade(scope.launch(
        context ?: kotlin.coroutines.EmptyCoroutineContext,
        start ?: kotlinx.coroutines.CoroutineStart.DEFAULT,
        block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
    ))
}

/** A launched job under the name r6.Y_2. */
private class JobFacade(job: kotlinx.coroutines.Job) : Y_2, kotlinx.coroutines.Job by job
