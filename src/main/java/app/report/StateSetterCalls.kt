package app.report

import androidx.compose.runtime.MutableState

/**
 * [StateSetter] in the constructor form its callers write, StateSetter(state, kind)
 * (TextFieldContent kinds 6-9): the text field's value setter of [state] ([StateSetter.setText]).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal operator fun StateSetter.invoke(state: MutableState<*>, kind: Int): (Any?) -> Any? {
    val set = setText(state as MutableState<String>)
    return { set(it as String) }
}
