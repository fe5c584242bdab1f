package app.screens

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable

/** The editable line of an input row: shows [text] and hands every edit to [onTextChange]. */
@Composable
fun InputLine(text: String, onTextChange: (String) -> Unit) {
    BasicTextField(value = text, onValueChange = onTextChange)
}
