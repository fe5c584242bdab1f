/*
 * Stand-in for compose-foundation's TextFieldPreparedSelection (internal): the EditTarget a text field's key
 * command runs on, made from the field's value, offset mapping, layout and remembered x.
 */
package app.editor

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import app.core.KeyInputHandler

class EditSession(
    value: TextFieldValue,
    offsetMapping: OffsetMapping,
    layout: TextLayoutResult?,
    memory: KeyInputHandler.SelectionMemory,
) : EditTarget(value, offsetMapping, layout, memory)
