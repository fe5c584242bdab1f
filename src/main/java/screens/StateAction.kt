package screens

import androidx.compose.runtime.MutableState

/**
 * A click that sets a screen state: kind 0 closes the archive folder's item preview (the previewed item
 * back to null), kind 17 ticks or unticks the login agreement.
 */
class StateAction(
    private val state: MutableState<*>,
    private val kind: Int,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // Every kind other than 17 clears the state to null, not only 0.
            17 -> (state as MutableState<Boolean>).value = !state.value
            else -> (state as MutableState<Any?>).value = null
        }
    }
}
