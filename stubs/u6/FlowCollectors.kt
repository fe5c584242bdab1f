// Facade: the minified name u6.f_2 of kotlinx.coroutines.flow.FlowCollector, with emit under its letter c.
package u6

import kotlinx.coroutines.flow.FlowCollector

typealias f_2<T> = FlowCollector<T>

suspend fun <T> FlowCollector<T>.c(value: T) = emit(value)
