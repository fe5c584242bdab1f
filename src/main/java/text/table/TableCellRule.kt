package text.table

import I6.s_2
import W2.u
import k7.h
import f7.b_3
import f7.c
import f7.d
import I6.a
import k7.a
import h7.e
import h7.f
import org.intellij.markdown.IElementType
import org.intellij.markdown.flavours.gfm.GFMElementTypes
import org.intellij.markdown.flavours.gfm.GFMTokenTypes

/**
 * Table block started on a header line. It marks the header, the line after it
 * and every following line that contains a pipe, splitting rows into cell and
 * separator ranges at unescaped pipes.
 *
 * At most [maxCells] cells are marked per row; the rest of the line is marked
 * as a separator.
 */
class TableCellRule(
    pos: f7.c_2,
    constraints: g7.e_2,
    private val output: s_2,
    private val maxCells: Int,
) : h7.c_2(constraints, E2.e_2(output)) {

    private var callCount = 0

    override fun f(pos: f7.c_2) = pos.b_3 == -1

    override fun b() = false

    override fun e(): IElementType = GFMElementTypes.TABLE

    override fun c(pos: f7.c_2): Int = pos.d()

    init {
        output.a(listOf(h(pos.c..pos.d(), GFMElementTypes.HEADER)))
        output.a(splitCells(pos))
    }

    override fun d(pos: f7.c_2, currentConstraints: g7.e_2): h7.b_2 {
        callCount++

        // First call: the rest of the line is marked as a separator
        if (callCount == 1) {
            // The first call comes on the line after the header; everything from pos.c + 1 to the
            // line end becomes one separator span.
            output.a(listOf(h(pos.c + 1..pos.d(), GFMTokenTypes.TABLE_SEPARATOR)))
            return h7.b_2.e
        }

        // Stop if this line doesn't contain a pipe — it isn't a table row
        if ('|' !in pos.d) return h7.b_2.f

        val cells = splitCells(pos)
        if (cells.isEmpty()) return h7.b_2.f

        val firstRange = cells.first().a
        val lastRange  = cells.last().a
        // The row span runs from the first cell's start to the last cell's end and is emitted
        // before the cells.
        output.a(listOf(h(firstRange.first..lastRange.last, GFMElementTypes.ROW)) + cells)
        return h7.b_2.e
    }

    // ── helpers ───────────────────────────────────────────────────────────────

    /**
     * Splits the body of the current line into styled cell ranges at pipe boundaries.
     * Stops emitting cells once [maxCells] reached.
     */
    private fun splitCells(pos: f7.c_2): ArrayList<h> {
        val spans = ArrayList<h>()
        var offset = pos.c
        if (pos.b_3 == -1) offset += u.y(a, pos.d) + 1

        val cellList = splitOnPipes(u.t(a, pos.d))
        var cellCount = 0

        cellList.forEachIndexed { index, cell ->
            val realCell = index in 1..cellList.lastIndex - 1 || cell.isNotBlank()
            if (realCell) {
                spans.add(h(offset..offset + cell.length, GFMTokenTypes.CELL))
                cellCount++
            }
            offset += cell.length
            if (index < cellList.lastIndex) {
                spans.add(h(offset..offset + 1, GFMTokenTypes.TABLE_SEPARATOR))
            }
            offset++

            if (cellCount < maxCells) return@forEachIndexed
            if (offset < pos.d()) {
                spans.add(h(offset..pos.d(), GFMTokenTypes.TABLE_SEPARATOR))
            }
            return spans
        }
        return spans
    }

    companion object {
        /**
         * Splits a line into cells on pipe characters, honoring backslash escapes.
         */
        fun splitOnPipes(text: CharSequence): ArrayList<String> {
            val out = ArrayList<String>()
            var start = 0
            for (i in text.indices) {
                if (text[i] != '|') continue
                // Only the character just before the pipe is checked; at index 0 that is the pipe
                // itself, so a leading pipe always splits.
                val isEscaped = text[(i - 1).coerceAtLeast(0)] == '\\'
                if (isEscaped) continue
                out.add(text.subSequence(start, i).toString())
                start = i + 1
            }
            // The tail is always added, so n splitting pipes give n + 1 segments, and empty text
            // gives one empty segment.
            out.add(text.subSequence(start, text.length).toString())
            return out
        }
    }
}
