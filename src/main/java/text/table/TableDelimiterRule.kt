package text.table

import I6.s_2
import W2.u
import f7.a
import f7.b
import f7.e
import g7.b

/**
 * Recognizes a table header line that is followed by a delimiter row
 * (`|---|:--:|---|`).
 *
 * When the header and the delimiter row declare the same number of columns,
 * it returns a fresh [TableCellRule] bound to that column count. Subsequent
 * body rows are split using [TableCellRule.d].
 */
class TableDelimiterRule : h7.e_2 {

    override fun a(pos: f7.c_2, constraints: g7.e_2) = false

    override fun b(pos: f7.c_2, sink: s_2, stateInfo: f7.e_2): List<h7.c_2> {
        // No rule is started unless stateInfo.b equals stateInfo.a.
        val isHead = stateInfo.b == stateInfo.a
        if (!isHead) return emptyList()

        val text = pos.b()
        if ('|' !in text) return emptyList()

        // Count non-empty segments between pipes — each gives one column declaration
        val segments = TableCellRule.splitOnPipes(text)
        // This uses the same cell rule as TableCellRule.splitCells: "a | b" and "| a | b |" both
        // give two columns.
        val nonEmpty = segments.mapIndexed { idx, seg ->
            idx > 0 && idx < segments.lastIndex || seg.isNotBlank()
        }
        val columnCount = nonEmpty.count { it }
        if (columnCount == 0) return emptyList()

        // Verify the next line looks like an actual delimiter line
        val lines = pos.e.t
        // A header on the last line cannot start a table.
        val nextLine = if (pos.a + 1 < lines.size) lines[pos.a + 1] else null
        val delimiterLine = nextLine?.let { line ->
            val nextPos = pos.e()
            val currentConstraints = stateInfo.a as g7.d_2
            val nextConstraints = currentConstraints.b(nextPos)
            // The next line is used only when u.v accepts both constraints; otherwise no table is
            // started.
            if (u.v(nextConstraints, currentConstraints)) u.t(nextConstraints, line) else null
        } ?: return emptyList()

        // Count declared columns in delimiter line — all segments must be delimiters
        val declaredCounts = declaredTableSize(delimiterLine)
        // A count mismatch or a malformed delimiter row (-1) starts no table; an empty row gives
        // 0, which never matches.
        if (declaredCounts != columnCount) return emptyList()

        return listOf(TableCellRule(pos, stateInfo.a, sink, maxCells = declaredCounts))
    }

    companion object {
        private fun declaredTableSize(delimiterLine: CharSequence): Int {
            // Each column needs at least one dash, with optional colons and spaces around it;
            // "|:--|--:|" gives 2, "--|x" gives -1.
            var p = skipSpaces(delimiterLine, 0)
            // optional leading pipe
            if (p < delimiterLine.length && delimiterLine[p] == '|') p++
            var count = 0
            while (p < delimiterLine.length) {
                p = skipSpaces(delimiterLine, p)
                if (p < delimiterLine.length && delimiterLine[p] == ':') p++
                p = skipSpaces(delimiterLine, p)
                var dashes = 0
                while (p < delimiterLine.length && delimiterLine[p] == '-') { p++; dashes++ }
                if (dashes < 1) break
                count++
                p = skipSpaces(delimiterLine, p)
                if (p < delimiterLine.length && delimiterLine[p] == ':') p++
                p = skipSpaces(delimiterLine, p)
                // consume next pipe; without one the row ends here
                if (p < delimiterLine.length && delimiterLine[p] == '|') { p++; p = skipSpaces(delimiterLine, p) } else break
            }
            return if (p == delimiterLine.length) count else -1
        }

        private fun skipSpaces(s: CharSequence, start: Int): Int {
            var i = start
            while (i < s.length && s[i].isWhitespace()) i++
            return i
        }
    }
}
