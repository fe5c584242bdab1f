/*
 * Facade: app.text.edit.TextEditingState is compose-ui-text's TextFieldValue; copyWith(state, text, selection, mask)
 * is its copy(text, selection) in compiled form: a set mask bit keeps the state's own text (1), selection (2) or
 * composition (4, always kept: no composition is passed).
 */
package app.text.edit

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

typealias TextEditingState = TextFieldValue

fun TextFieldValue.Companion.copyWith(state: TextFieldValue, text: String, selection: TextRange, mask: Int): TextFieldValue =
    state.copy(
        text = if (mask and 1 != 0) state.text else text,
        selection = if (mask and 2 != 0) state.selection else selection,
    )
