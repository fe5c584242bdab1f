// Facades for kotlinx.coroutines.flow under minified names: u6.F_2.b = MutableStateFlow(value),
// u6.F_2.f = distinctUntilChanged(flow),
// u6.A_2 = the read-only StateFlow view (ReadonlyStateFlow, asStateFlow()), and StateFlowImpl's
// members k = updateState(expected, new) and j = setValue(new), as extensions.
package u6

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

object F_2 {
    fun <T> b(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    fun <T> f(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}

typealias A_2<T> = StateFlow<T>

fun <T> A_2(flow: MutableStateFlow<T>): A_2<T> = flow.asStateFlow()

/** updateState(expectedState, newState): with no expected state it sets the value, as setValue does. */
fun <T> MutableStateFlow<T>.k(expectedState: Any?, newState: T): Boolean =
    if (expectedState == null) { value = newState; true } else compareAndSet(expectedState as T, newState)

fun <T> MutableStateFlow<T>.j(newState: T) {
    value = newState
}
