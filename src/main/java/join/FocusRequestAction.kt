package join

import androidx.compose.ui.focus.FocusRequester

/** A tap on an input row focuses its field (kind 0 the phone field, 1 the code field). */
class FocusRequestAction(
    private val focusRequester: FocusRequester,
    private val kind: Int,
) : () -> Unit {

    /**
     * kind is not read here; every kind just requests focus.
     */
    override fun invoke() {
        focusRequester.requestFocus()
    }
}
