/* Facades: runtime.MutableValue is androidx.compose.runtime.MutableState, runtime.ObservableValue State (Kotlin users). */
package runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

typealias MutableValue = MutableState<*>

typealias ObservableValue = State<*>
