package inputs

import androidx.compose.runtime.MutableState
import app.report.StateSetter

/** A field's value change, kept to digits: kind 11 the phone (at most 11), 12 the code (at most 6). */
class TextChangeHandler(
    private val state: MutableState<String>,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Any kind other than 11 gets the six-digit setter. The value must be a String, or the
        // cast throws.
        val setter = if (kind == 11) StateSetter.setDigitsUpTo11(state) else StateSetter.setDigitsUpTo6(state)
        setter(value as String)
    }
}
