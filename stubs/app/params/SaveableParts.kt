/*
 * Stand-ins for compose runtime-saveable's private classes that app/params copies (the library keeps
 * them private, so nothing can be handed on): ParamMap = SaveableStateHolderImpl (saved states by key
 * and its registry holders), ParamHolder = its RegistryHolder, ParamHandler = SaveableStateRegistry as
 * ParamStore (SaveableStateRegistryImpl) implements it, RequestState = SaveableHolder, RequestMethod =
 * the public Saver. Members: those app/params calls.
 */
package app.params

import androidx.compose.runtime.saveable.Saver
import callbacks.RequestHandle
import common.ValueProvider

typealias RequestMethod = Saver<Any?, Any>

class ParamMap(val map: Map<String, Any?>) {
    val entries: MutableMap<String, ParamHolder> = LinkedHashMap()
}

/** A registry holder: [enabled] is shouldSave, [store] its registry. */
class ParamHolder(val key: String, val store: ParamStore) {
    var enabled: Boolean = true
}

interface ParamHandler {
    fun isValid(param1: Any?): Boolean
    fun popValue(param1: String): Any?
    fun addKey(param1: String, param2: ValueProvider): RequestHandle
}

/** [handler] registry, [qualifiedName] key, [name] saver, [type] value, [args] inputs, [key] the registered entry. */
class RequestState(
    var handler: ParamHandler?,
    var name: RequestMethod,
    var qualifiedName: String,
    var type: Any?,
    var args: Array<Any?>,
) {
    var key: RequestHandle? = null

    /** register(): the value is offered to the registry through the saver under the key. */
    fun notifyChanged() {
        val registry = handler ?: return
        key = registry.addKey(qualifiedName, object : functions.NoArgBlock {
            override fun invoke(): Any? = type?.let { v ->
                with(name) { androidx.compose.runtime.saveable.SaverScope { registry.isValid(it) }.save(v) }
            }
        })
    }
}
