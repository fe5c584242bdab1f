package common

import androidx.compose.runtime.MutableState

/**
 * Opens or closes one of the folder screen's dialogs: kind 26 opens the add dialog, 27 closes it, 28
 * closes the pick dialog, 29 drops the item waiting for removal.
 */
class StateUpdater(
    private val state: MutableState<*>,
    private val kind: Int,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Kinds 26 to 28 set a Boolean dialog flag. Any other kind clears a nullable state to
        // null.
        when (kind) {
            26 -> (state as MutableState<Boolean>).value = true
            27, 28 -> (state as MutableState<Boolean>).value = false
            else -> (state as MutableState<Any?>).value = null
        }
    }
}
