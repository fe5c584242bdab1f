package app.ui.callbacks

import androidx.compose.runtime.MutableState

/** A dialog's dismiss click (kind 1): runs [action]; the edited [state] is left to the dialog's owner. */
class StateClickHandler(
    private val action: () -> Unit,
    @Suppress("unused") private val state: MutableState<*>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    /**
     * Only action runs. state and kind are stored but never read.
     */
    override fun invoke() = action()
}

/** A text field's change handler (kind 10): writes the edited text into [state], as app.report.StateSetter.setText does. */
class StateUpdateHandler(private val state: MutableState<String>, @Suppress("unused") private val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        // The text replaces the whole value, and empty text leaves it empty.
        state.value = text
    }
}
