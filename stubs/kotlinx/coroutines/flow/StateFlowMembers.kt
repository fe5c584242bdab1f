/*
 * Facade: members of kotlinx.coroutines.flow's StateFlowImpl and ReadonlyStateFlow under the names the
 * decompiled files call them by (app/ui/bridge): getValue/setValue are the value property, updateState(expected,
 * new) sets the value when nothing is expected (else compare-and-set), and source is the flow a read-only view
 * wraps (asStateFlow() of a MutableStateFlow), whose value the view shows.
 */
package kotlinx.coroutines.flow

fun <T> StateFlow<T>.getValue(): T = value

fun <T> MutableStateFlow<T>.setValue(newValue: T) {
    value = newValue
}

@Suppress("UNCHECKED_CAST")
fun <T> MutableStateFlow<T>.updateState(expectedState: Any?, newState: Any?): Boolean =
    if (expectedState == null) { value = newState as T; true } else compareAndSet(expectedState as T, newState as T)

/** The flow a read-only view wraps: it holds the same value as the view, so the view stands for it. */
val <T> StateFlow<T>.source: StateFlow<T> get() = this
