/*
 * Stand-in for compose-ui-text Android's ellipsis padding helpers (Layout.getEllipsizedLeftPadding /
 * getEllipsizedRightPadding, used by its IndentationFixSpan; unserved), which app/text/EllipsisMarginSpan calls as
 * SpanUtils.startPadding / endPadding: the room left on the left and right of an ellipsized line.
 */
package app.text

import android.graphics.Paint
import android.text.Layout
import kotlin.math.abs

private const val ELLIPSIS = "\u2026"

private fun divideFactor(layout: Layout, line: Int): Int =
    if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) 2 else 1

/** Left padding of the ellipsized [line]; 0 when the line is not ellipsized or starts at or after 0. */
fun SpanUtils.startPadding(layout: Layout, line: Int, paint: Paint): Float {
    val lineLeft = layout.getLineLeft(line)
    if (layout.getEllipsisCount(line) <= 0 || lineLeft > 0) return 0f
    val ellipsisOffset = layout.getLineStart(line) + layout.getEllipsisStart(line)
    val length = layout.getPrimaryHorizontal(ellipsisOffset) - lineLeft + paint.measureText(ELLIPSIS)
    return abs(lineLeft) + (layout.width - length) / divideFactor(layout, line)
}

/** Right padding of the ellipsized [line]; 0 when the line is not ellipsized or ends within the width. */
fun SpanUtils.endPadding(layout: Layout, line: Int, paint: Paint): Float {
    val lineRight = layout.getLineRight(line)
    if (layout.getEllipsisCount(line) <= 0 || lineRight <= layout.width) return 0f
    val ellipsisOffset = layout.getLineStart(line) + layout.getEllipsisStart(line)
    val length = lineRight - layout.getPrimaryHorizontal(ellipsisOffset) + paint.measureText(ELLIPSIS)
    return layout.width - lineRight - (layout.width - length) / divideFactor(layout, line)
}
