package functions

import kotlin.jvm.internal.Lambda

/*
 * A no-argument function that always returns null.
 */
class NullProducer(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    /**
     * Ignores any arity passed in and returns null on every call.
     */
    override fun invoke(): Any? {
        return null
    }

    /**
     * Built with arity 0, so it reports itself as a no-argument function.
     */
    companion object {
        /**
         * Singleton instance.
         */
        @JvmField
        val NULL_INSTANCE: NullProducer = NullProducer(0)
    }
}
