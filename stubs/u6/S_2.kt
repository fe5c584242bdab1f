// Facade: the minified name u6.S_2 of kotlinx.coroutines.flow.StateFlowImpl (a MutableStateFlow): k is
// updateState(expected, new), a plain set when no value is expected; j is setValue.
package u6

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class S_2<T>(private val flow: MutableStateFlow<T>) : MutableStateFlow<T> by flow {
    @Suppress("UNCHECKED_CAST")
    fun k(expected: Any?, value: T): Boolean = if (expected == null) { flow.value = value; true } else flow.compareAndSet(expected as T, value)

    fun j(value: T) {
        flow.value = value
    }
}
