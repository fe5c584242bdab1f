/*
 * Stand-in for app.component.DrawResult = androidx.compose.ui.draw.DrawResult (its constructor is internal): the
 * draw block a draw cache produced.
 */
package app.component

import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawResult {
    var drawBlock: (DrawScope) -> Unit = {}
}
