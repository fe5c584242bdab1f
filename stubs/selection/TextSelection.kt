/*
 * Facade: selection.TextSelection is foundation's internal
 * androidx.compose.foundation.text.selection.TextFieldPreparedSelection, wrapped: selection is its
 * selection packed as TextRange packs it (start in the high, end in the low 32 bits), text its
 * annotatedString, and precedingOffset/followingOffset/precedingBoundary/followingBoundary its
 * previous/next word offset and line start/end by offset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package selection

import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.text.AnnotatedString

class TextSelection(val prepared: TextFieldPreparedSelection) {
    val selection: Long
        get() = (prepared.selection.start.toLong() shl 32) or (prepared.selection.end.toLong() and 0xffffffffL)

    val text: AnnotatedString get() = prepared.annotatedString

    fun precedingOffset(): Int? = prepared.getPreviousWordOffset()

    fun followingOffset(): Int? = prepared.getNextWordOffset()

    fun precedingBoundary(): Int? = prepared.getLineStartByOffset()

    fun followingBoundary(): Int? = prepared.getLineEndByOffset()
}
