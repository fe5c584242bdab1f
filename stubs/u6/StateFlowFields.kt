// Facade: ReadonlyStateFlow's field q, the StateFlowImpl (u6.S_2) behind a read-only StateFlow, which the
// decompiled code reads as `flow.q as S_2` to take its value: the flow itself under the S_2 facade (a
// snapshot of its value when the flow is not mutable).
package u6

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

val <T> StateFlow<T>.q: S_2<T>
    get() = S_2(this as? MutableStateFlow<T> ?: MutableStateFlow(value))
