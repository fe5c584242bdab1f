/* Facade: app.state.StateValueHolder is compose-runtime's State; getValue() reads its value. */
package app.state

import androidx.compose.runtime.State

typealias StateValueHolder = State<*>

fun <T> State<T>.getValue(): T = value
