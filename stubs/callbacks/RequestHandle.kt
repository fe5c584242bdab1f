/*
 * Stand-in for compose runtime-saveable's private SaveableStateRegistry.Entry of
 * SaveableStateRegistryImpl.registerProvider (app.params.ParamStore): cancel() is unregister(),
 * removing the provider from the registry's list for its key (dropping the key when none is left).
 */
package callbacks

import common.ValueProvider

class RequestHandle(val registry: Any, val key: String, val provider: ValueProvider, val kind: Int) {
    fun cancel() {
        @Suppress("UNCHECKED_CAST")
        val providers = registry.javaClass.getDeclaredField("pending").apply { isAccessible = true }
            .get(registry) as MutableMap<String, MutableList<ValueProvider>>
        val list = providers.remove(key)
        list?.remove(provider)
        if (!list.isNullOrEmpty()) providers[key] = list
    }
}
