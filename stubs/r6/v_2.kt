/*
 * Facade: r6.v_2, an R8 merge of kotlinx.coroutines top-level helpers, handing on to kotlinx.coroutines:
 * the field e JobSupport's COMPLETING_WAITING_CHILDREN marker, v unboxState(state), f delay(ms), and the call
 * e(block, completion) coroutineScope(block) with its continuation given.
 * Kotlin, so that Kotlin callers can call f as a suspend function; Java callers see the same statics.
 */
@file:Suppress("ClassName")

package r6

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object v_2 {
    @JvmField
    val e: Any = JobSupportAccess.COMPLETING_WAITING_CHILDREN

    @JvmStatic
    fun v(state: Any?): Any? = JobSupportAccess.unboxState(state)

    /** delay(timeMillis). */
    /** coroutineScope(block), the block a `suspend CoroutineScope.() -> R`, called with its continuation. */
    @JvmStatic
    fun e(block: Any, completion: kotlin.coroutines.Continuation<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?
        val scoped: suspend () -> Any? = { kotlinx.coroutines.coroutineScope(body) }
        return scoped.startCoroutineUninterceptedOrReturn(completion)
    }

    @JvmStatic
    suspend fun f(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
