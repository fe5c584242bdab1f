/*
 * Facade: geometry.toSize is androidx.compose.ui.unit.IntSize.toSize() in its compiled form, the Size packed in a
 * Long (width's float bits high, height's low), as app/draw reads it.
 */
package geometry

import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize as librarySize

fun toSize(size: IntSize): Long {
    val s = size.librarySize()
    return (s.width.toRawBits().toLong() shl 32) or (s.height.toRawBits().toLong() and 0xFFFFFFFFL)
}
