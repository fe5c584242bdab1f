// Stand-in for the unidentified holder FunctionDispatch kind 9 updates: a compose state.
package app.viewstate

import androidx.compose.runtime.MutableState

class ViewStateHolder(val state: MutableState<Any?>)
