/*
 * Facade: r6.v_2, an R8 merge of kotlinx.coroutines top-level helpers, handing on to kotlinx.coroutines:
 * the field e JobSupport's COMPLETING_WAITING_CHILDREN marker, v unboxState(state), f delay(ms).
 * Kotlin, so that Kotlin callers can call f as a suspend function; Java callers see the same statics.
 */
@file:Suppress("ClassName")

package r6

object v_2 {
    @JvmField
    val e: Any = JobSupportAccess.COMPLETING_WAITING_CHILDREN

    @JvmStatic
    fun v(state: Any?): Any? = JobSupportAccess.unboxState(state)

    /** delay(timeMillis). */
    @JvmStatic
    suspend fun f(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
