/*
 * Stand-in for compose-foundation's TextFieldKeyInput (internal) as app/ui/bridge/BoundFunction1 (kind 2, its
 * process(event)) and app.core.KeyCommandAction read it: the field's value (textState), offset mapping
 * (selectionPolicy), layout (sessionProvider), undo history, value callback (onEdit), key-to-command mapping
 * (keyDispatch), the remembered x of vertical moves (focusState) and the dead-key accent (deadKeyState).
 * applyCommands runs edit commands on the value through compose's EditProcessor and hands on the result.
 */
package app.core

import android.view.KeyEvent
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

class KeyInputHandler(
    @JvmField val textState: TextFieldValue,
    @JvmField val onEdit: (TextFieldValue) -> Unit,
    @JvmField val keyDispatch: KeyDispatch,
    @JvmField val sessionProvider: LayoutSource,
    @JvmField val editable: Boolean = true,
    @JvmField val singleLine: Boolean = false,
    @JvmField val selectionPolicy: OffsetMapping = OffsetMapping.Identity,
    @JvmField val undoHistory: UndoHistory? = null,
    @JvmField val clipboard: ClipboardManager? = null,
    @JvmField val focusState: SelectionMemory = SelectionMemory(),
    @JvmField val deadKeyState: DeadKeyCombiner = DeadKeyCombiner(),
) {
    /** Applies the commands after finishing any composition, as the field's edit processor does. */
    fun applyCommands(commands: List<EditCommand>) {
        // Each call starts a fresh processor from the fixed textState, unlike the library field's
        // single processor, so calls do not build on each other.
        val processor = EditProcessor()
        processor.reset(textState, null)
        onEdit(processor.apply(listOf(FinishComposingTextCommand()) + commands))
    }

    /** compose-foundation's DeadKeyCombiner: the accent of a dead key waiting for the next character. */
    class DeadKeyCombiner {
        @JvmField var pendingDeadChar: Int? = null
    }

    /** compose-foundation's TextPreparedSelectionState: the x kept across up/down moves (cachedX). */
    class SelectionMemory {
        @JvmField var pending: Float? = null
    }

    /** compose-foundation's KeyMapping: the command for a key event (KeyCommand's ordinal + 1), 0 for none. */
    fun interface KeyDispatch {
        fun commandFor(event: KeyEvent): Int
    }

    /** The field's current text layout (LegacyTextFieldState.layoutResult), null before the first layout. */
    fun interface LayoutSource {
        fun dialogResult(): TextLayoutResult?
    }
}
