/*
 * Stand-in for the command body of compose-foundation's TextFieldKeyInput.process (internal): runs one key command
 * (KeyCommand's ordinal + 1) on the edit target. Moves and selections change the target; deletions, new line, tab,
 * paste and cut go to the field through the handler; undo and redo read the handler's undo history. A command that
 * does not apply (new line or tab in a single-line field) clears consumed.
 */
package app.core

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.text.input.TextFieldValue
import app.editor.EditTarget
import common.Node
import input.FieldValue
import kotlin.jvm.internal.Ref

class KeyCommandAction(
    @JvmField val command: Int,
    @JvmField val handler: KeyInputHandler,
    @JvmField val consumed: Ref.BooleanRef,
) : (EditTarget) -> Unit {

    override fun invoke(target: EditTarget) {
        with(target) {
            when (command) {
                // Cases 1 to 4 always move to the preceding or following position, whatever the
                // paragraph direction; compose maps left and right through isLtr, so in
                // right-to-left text these cursor moves go the other way from compose.
                1 -> collapseOr(left = true) { moveTo(precedingChar(), false) }
                2 -> collapseOr(left = false) { moveTo(followingChar(), false) }
                3 -> moveTo(nextWord(), false)
                4 -> moveTo(previousWord(), false)
                5 -> moveTo(nextParagraph(), false)
                6 -> moveTo(previousParagraph(), false)
                7 -> moveTo(lineStart(), false)
                8 -> moveTo(lineEnd(), false)
                9 -> moveTo(lineLeft(), false)
                10 -> moveTo(lineRight(), false)
                11 -> moveTo(byLines(-1), false, keepX = true)
                12 -> moveTo(byLines(1), false, keepX = true)
                13 -> moveTo(byPages(-1), false, keepX = true)
                14 -> moveTo(byPages(1), false, keepX = true)
                15 -> moveTo(0, false)
                16 -> moveTo(text.length, false)
                17 -> copy(target)
                18 -> paste()
                19 -> if (copy(target)) deleteOr(target) { null }
                20 -> deleteOr(target) { precedingChar()?.let { DeleteSurroundingTextCommand(selection.end - it, 0) } }
                21 -> deleteOr(target) { followingChar()?.let { DeleteSurroundingTextCommand(0, it - selection.end) } }
                22 -> deleteOr(target) { previousWord()?.let { DeleteSurroundingTextCommand(selection.end - it, 0) } }
                23 -> deleteOr(target) { nextWord()?.let { DeleteSurroundingTextCommand(0, it - selection.end) } }
                24 -> deleteOr(target) { lineStart().let { DeleteSurroundingTextCommand(selection.end - it, 0) } }
                25 -> deleteOr(target) { lineEnd().let { DeleteSurroundingTextCommand(0, it - selection.end) } }
                26 -> selectAll()
                27 -> moveTo(if (isLtr()) precedingChar() else followingChar(), true)
                28 -> moveTo(if (isLtr()) followingChar() else precedingChar(), true)
                29 -> moveTo(byLines(-1), true, keepX = true)
                30 -> moveTo(byLines(1), true, keepX = true)
                31 -> moveTo(byPages(-1), true, keepX = true)
                32 -> moveTo(byPages(1), true, keepX = true)
                33 -> moveTo(0, true)
                34 -> moveTo(text.length, true)
                35 -> moveTo(if (isLtr()) previousWord() else nextWord(), true)
                36 -> moveTo(if (isLtr()) nextWord() else previousWord(), true)
                37 -> moveTo(nextParagraph(), true)
                38 -> moveTo(previousParagraph(), true)
                39 -> moveTo(lineStart(), true)
                40 -> moveTo(lineEnd(), true)
                41 -> moveTo(lineLeft(), true)
                42 -> moveTo(lineRight(), true)
                43 -> deselect()
                44 -> type("\n")
                45 -> type("\t")
                46 -> undo()
                47 -> redo()
                else -> Unit
            }
        }
    }

    /** Puts the selected text on the clipboard; false when nothing is selected. */
    private fun copy(target: EditTarget): Boolean {
        if (target.selection.collapsed) return false
        handler.clipboard?.setText(AnnotatedString(target.text.substring(target.selection.min, target.selection.max)))
        return true
    }

    private fun paste() {
        val text = handler.clipboard?.getText() ?: return
        handler.applyCommands(listOf(CommitTextCommand(text, 1)))
    }

    /** A selection is deleted whole; with none, the command the block gives (if any) runs. */
    private fun deleteOr(target: EditTarget, command: () -> EditCommand?) {
        val commands = if (target.selection.collapsed) listOfNotNull(command())
        else listOf(CommitTextCommand("", 0), SetSelectionCommand(target.selection.min, target.selection.min))
        if (commands.isNotEmpty()) handler.applyCommands(commands)
    }

    private fun type(text: String) {
        if (handler.singleLine) consumed.element = false else handler.applyCommands(listOf(CommitTextCommand(text, 1)))
    }

    /** Keeps the current value, then steps back to the one before it (the current one becomes redoable). */
    private fun undo() {
        val history = handler.undoHistory ?: return
        history.push(FieldValue(handler.textState))
        val entry = history.head ?: return
        val previous = entry.next as Node? ?: return
        history.head = previous
        history.length -= ((entry.value as FieldValue).value.text.length)
        history.pending = Node(history.pending, 7, entry.value)
        handler.onEdit((previous.value as FieldValue).value)
    }

    private fun redo() {
        val history = handler.undoHistory ?: return
        val entry = history.pending ?: return
        history.pending = entry.next as Node?
        history.head = Node(history.head, 7, entry.value)
        val value: TextFieldValue = (entry.value as FieldValue).value
        history.length += value.text.length
        handler.onEdit(value)
    }
}
