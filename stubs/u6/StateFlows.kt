// Facades for kotlinx.coroutines.flow under minified names: StateFlowImpl's members
// k = updateState(expected, new) and j = setValue(new), as extensions.
package u6

import kotlinx.coroutines.flow.MutableStateFlow

/** updateState(expectedState, newState): with no expected state it sets the value, as setValue does. */
fun <T> MutableStateFlow<T>.k(expectedState: Any?, newState: T): Boolean =
    if (expectedState == null) { value = newState; true } else compareAndSet(expectedState as T, newState)

fun <T> MutableStateFlow<T>.j(newState: T) {
    value = newState
}
