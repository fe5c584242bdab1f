// Facade for kotlinx.coroutines.flow under a minified name: StateFlowImpl's member
// k = updateState(expected, new), as an extension.
package u6

import kotlinx.coroutines.flow.MutableStateFlow

/** updateState(expectedState, newState): with no expected state it sets the value, as setValue does. */
fun <T> MutableStateFlow<T>.k(expectedState: Any?, newState: T): Boolean =
    if (expectedState == null) { value = newState; true } else compareAndSet(expectedState as T, newState)
