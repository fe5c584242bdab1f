/*
 * Reports a zero-width margin and draws nothing in it; its only effect is to translate the canvas
 * before the layout's final line is drawn, and only when that line is ellipsized.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

class EllipsisMarginSpan : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int = 0

    override fun drawLeadingMargin(
        canvas: Canvas?, paint: Paint?, left: Int, right: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence?,
        start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        if (layout == null || paint == null) return
        // start is the first character offset of the line being drawn, so this yields that line's
        // index.
        val line = layout.getLineForOffset(start)
        if (line != layout.lineCount - 1) return
        if (layout.getEllipsisCount(line) <= 0) return

        // Shift the last, ellipsized line by the padding left around the ellipsis.
        val dx = SpanUtils.startPadding(layout, line, paint) + SpanUtils.endPadding(layout, line, paint)
        if (dx != 0f) canvas!!.translate(dx, 0f)
    }
}
