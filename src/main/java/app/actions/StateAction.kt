package app.actions

import androidx.compose.runtime.MutableState

/**
 * A click that moves between two dialogs of the summary-type settings: kind 13 ("添加自定义类型",
 * TextFieldContent mode 0) closes the first (the types list) and opens the second (the add dialog).
 */
class StateAction(
    private val first: MutableState<*>,
    private val kind: Int,
    private val second: MutableState<*>,
) : () -> Unit {

    /**
     * After the click only the second dialog is open; both states must hold Booleans.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (first as MutableState<Boolean>).value = false
        (second as MutableState<Boolean>).value = true
    }
}
