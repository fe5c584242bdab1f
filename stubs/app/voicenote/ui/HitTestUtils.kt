/*
 * Stand-ins for compose-ui's drag-and-drop hit test as dragdrop/DragAndDropNode names it:
 * app.voicenote.ui.OffsetUtils.of = Offset(x, y) and HitTestUtils.contains = DragAndDropNode's private
 * contains(position): an attached node's layout bounds in root coordinates hold the position.
 */
package app.voicenote.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutCoordinates

object OffsetUtils {
    fun of(x: Float, y: Float): Offset = Offset(x, y)
}

object HitTestUtils {
    fun contains(node: DelegatableNode, position: Offset): Boolean {
        if (!node.node.isAttached) return false
        val coordinates = node.requireLayoutCoordinates()
        if (!coordinates.isAttached) return false
        val topLeft = coordinates.positionInRoot()
        return position.x in topLeft.x..topLeft.x + coordinates.size.width &&
            position.y in topLeft.y..topLeft.y + coordinates.size.height
    }
}
