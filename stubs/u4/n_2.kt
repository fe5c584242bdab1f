/*
 * Stand-in: u4.n_2 is tink's Registry; h(wrapper) is registerPrimitiveWrapper and f(manager, newKeyAllowed)
 * registerKeyManager, kept as the registered objects.
 */
@file:Suppress("ClassName")

package u4

object n_2 {
    val wrappers = mutableSetOf<Any>()
    val keyManagers = mutableMapOf<Any, Boolean>()

    @JvmStatic
    @Synchronized
    fun h(wrapper: Any) {
        wrappers.add(wrapper)
    }

    @JvmStatic
    @Synchronized
    fun f(manager: Any, newKeyAllowed: Boolean) {
        keyManagers[manager] = newKeyAllowed
    }
}
