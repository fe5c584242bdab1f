package app.screens

import kotlin.jvm.internal.Lambda

/* Returns the current value of the holder passed as second argument */
class ValueSelector(i: Int) : Lambda<Any?>(i), (Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?): Any? {
        // The first argument is ignored.
        return (o1 as ValueHolder).state.j()
    }

    companion object {
        @JvmField
        val INSTANCE: ValueSelector = ValueSelector(2)
    }
}
