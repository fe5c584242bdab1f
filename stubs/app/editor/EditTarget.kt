/*
 * Stand-in for compose-foundation's BaseTextPreparedSelection (internal): a copy of the field's text and selection
 * that key commands move the cursor or selection on, by character, word, paragraph, line (with the layout), page
 * and document; the caller compares it with the field afterwards. Offsets are in the field's text; the layout is
 * of the transformed text, reached through the offset mapping.
 */
package app.editor

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.ResolvedTextDirection
import app.core.KeyInputHandler
import java.text.BreakIterator

abstract class EditTarget(
    value: TextFieldValue,
    @JvmField val offsetMapping: OffsetMapping,
    @JvmField val layout: TextLayoutResult?,
    @JvmField val memory: KeyInputHandler.SelectionMemory,
) {
    var text: String = value.text
    var selection: TextRange = value.selection

    private fun setCursor(offset: Int) {
        selection = TextRange(offset)
    }

    /** Moves the selection's end, a collapsed selection when select is false. */
    fun moveTo(offset: Int?, select: Boolean, keepX: Boolean = false) {
        if (!keepX) memory.pending = null
        if (offset == null) return
        selection = if (select) TextRange(selection.start, offset) else TextRange(offset)
    }

    fun selectAll() {
        memory.pending = null
        if (text.isNotEmpty()) selection = TextRange(0, text.length)
    }

    fun deselect() {
        memory.pending = null
        setCursor(selection.end)
    }

    /** A left or right move on a selection collapses it to that side instead. */
    fun collapseOr(left: Boolean, move: () -> Unit) {
        memory.pending = null
        if (selection.collapsed) move()
        else if (left == isLtr()) setCursor(selection.min) else setCursor(selection.max)
    }

    fun isLtr(): Boolean =
        layout?.getParagraphDirection(offsetMapping.originalToTransformed(selection.end)) != ResolvedTextDirection.Rtl

    fun precedingChar(): Int? = characters().preceding(selection.end).takeIf { it != BreakIterator.DONE }

    fun followingChar(): Int? = characters().following(selection.end).takeIf { it != BreakIterator.DONE }

    /** The start of the word before the cursor, passing over blanks. */
    fun previousWord(): Int? {
        val words = words()
        var to = selection.end
        var boundary = words.preceding(to)
        while (boundary != BreakIterator.DONE && text.substring(boundary, to).isBlank()) {
            to = boundary
            boundary = words.previous()
        }
        return boundary.takeIf { it != BreakIterator.DONE }
    }

    /** The end of the word after the cursor, passing over blanks. */
    fun nextWord(): Int? {
        val words = words()
        var from = selection.end
        var boundary = words.following(from)
        while (boundary != BreakIterator.DONE && text.substring(from, boundary).isBlank()) {
            from = boundary
            boundary = words.next()
        }
        return boundary.takeIf { it != BreakIterator.DONE }
    }

    fun previousParagraph(): Int {
        for (index in selection.end - 1 downTo 1) if (text[index - 1] == '\n') return index
        return 0
    }

    fun nextParagraph(): Int {
        for (index in selection.end + 1 until text.length) if (text[index] == '\n') return index
        return text.length
    }

    fun lineStart(): Int {
        val layout = layout ?: return text.lastIndexOf('\n', selection.end - 1) + 1
        val line = layout.getLineForOffset(offsetMapping.originalToTransformed(selection.end))
        return offsetMapping.transformedToOriginal(layout.getLineStart(line))
    }

    fun lineEnd(): Int {
        val layout = layout ?: return text.indexOf('\n', selection.end).let { if (it < 0) text.length else it }
        val line = layout.getLineForOffset(offsetMapping.originalToTransformed(selection.end))
        return offsetMapping.transformedToOriginal(layout.getLineEnd(line, visibleEnd = true))
    }

    fun lineLeft(): Int = if (isLtr()) lineStart() else lineEnd()

    fun lineRight(): Int = if (isLtr()) lineEnd() else lineStart()

    /** The offset lines away at the remembered x, null without a layout. */
    fun byLines(lines: Int): Int? {
        val layout = layout ?: return null
        val offset = offsetMapping.originalToTransformed(selection.end)
        val line = layout.getLineForOffset(offset) + lines
        if (line < 0) return 0
        if (line >= layout.lineCount) return text.length
        val x = memory.pending ?: layout.getCursorRect(offset).left.also { memory.pending = it }
        val y = layout.getLineBottom(line) - 1
        return offsetMapping.transformedToOriginal(layout.getOffsetForPosition(Offset(x, y)))
    }

    /** The offset a page (the text box's height) away, null without a layout. */
    fun byPages(pages: Int): Int? {
        val layout = layout ?: return null
        val rect = layout.getCursorRect(offsetMapping.originalToTransformed(selection.end))
        // The page is the whole layout's height here, where the library uses the visible text box,
        // so long text jumps much further.
        val y = rect.top + pages * layout.size.height
        return offsetMapping.transformedToOriginal(layout.getOffsetForPosition(Offset(rect.left, y)))
    }

    private fun characters() = BreakIterator.getCharacterInstance().also { it.setText(text) }

    private fun words() = BreakIterator.getWordInstance().also { it.setText(text) }
}
