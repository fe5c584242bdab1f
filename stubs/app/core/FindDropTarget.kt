/*
 * Stand-in for compose-ui DragAndDropNode's firstDescendantOrNull traversal lambda (R8-merged under app.core,
 * selector 9): the first descendant drag-and-drop node whose bounds hold the drag position goes into the
 * reference, and the traversal stops there.
 */
package app.core

import android.view.DragEvent
import app.voicenote.ui.HitTestUtils
import app.voicenote.ui.OffsetUtils
import androidx.compose.ui.node.TraversableNode
import dragdrop.DragAndDropNode
import dragdrop.DragEventHolder
import kotlin.jvm.internal.Ref
import node.TraverseAction

class FindDropTarget(
    val target: Ref.ObjectRef<node.Traversable?>,
    val parent: DragAndDropNode,
    val dragEvent: DragEventHolder,
    val kind: Int,
) : (TraversableNode) -> TraverseAction {
    override fun invoke(child: TraversableNode): TraverseAction {
        val event: DragEvent = dragEvent.event
        return if (child is DragAndDropNode && HitTestUtils.contains(child, OffsetUtils.of(event.x, event.y))) {
            target.element = child
            TraverseAction.CancelTraversal
        } else {
            TraverseAction.ContinueTraversal
        }
    }
}
