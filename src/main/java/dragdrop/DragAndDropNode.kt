/*
 * Routes drag events from this node to a single descendant drop target chosen by hit-testing the
 * drag position. dropTarget caches that target. dragUpdated keeps it while the position stays
 * inside it and otherwise searches the descendants, sending enter and exit calls as the target
 * changes. The other event methods only forward to the cached target, and dragExited and onDetach
 * clear it.
 */
package dragdrop

import android.view.DragEvent
import app.core.FindDropTarget
import app.voicenote.ui.HitTestUtils
import app.voicenote.ui.OffsetUtils
import kotlin.jvm.internal.Ref
import modifier.ModifierNode
import node.NodeCallbacks
import node.Traversable
import node.TraversalUtils

/**
 * Node that keeps track of the descendant drop target under the drag position and forwards
 * the drag events to it.
 */
class DragAndDropNode : ModifierNode(), Traversable, NodeCallbacks {

    var dropTarget: DragAndDropNode? = null

    override val key: Any?
        get() = DragNodeKey

    override fun onDetach() {
        dropTarget = null
    }

    fun hasDropTarget(dragEvent: DragEventHolder): Boolean {
        // This checks only the cached target and never searches, so it is false until a
        // dragUpdated has found one.
        return dropTarget?.hasDropTarget(dragEvent) == true
    }

    fun dragEntered(dragEvent: DragEventHolder) {
        dropTarget?.dragEntered(dragEvent)
    }

    fun dragExited(dragEvent: DragEventHolder) {
        dropTarget?.dragExited(dragEvent)
        // Clearing the target makes the next dragUpdated search the descendants again.
        dropTarget = null
    }

    fun dragUpdated(dragEvent: DragEventHolder) {
        val candidate = dropTarget?.takeIf {
            // The cast requires the holder to wrap an Android DragEvent; any other object throws
            // ClassCastException.
            val event = dragEvent.event as DragEvent
            HitTestUtils.contains(it, OffsetUtils.of(event.x, event.y))
        }
            ?: run {
                var foundTarget: Traversable? = null
                // A detached node does not search, so its candidate is null and any current target
                // is exited.
                if (node.isAttached) {
                    // look for a new target among the descendants
                    val targetRef = Ref.ObjectRef<Traversable?>()
                    TraversalUtils.traverseDescendants(this, FindDropTarget(targetRef, this, dragEvent, 9))
                    foundTarget = targetRef.element
                }
                foundTarget as DragAndDropNode?
            }
        if (dropTarget == candidate) {
            dropTarget?.dragUpdated(dragEvent)
        } else if (dropTarget == null) {
            // Both being null is caught by the equality branch above, so candidate is non-null
            // here.
            candidate!!.dragEntered(dragEvent)
            candidate.dragUpdated(dragEvent)
        } else if (candidate == null) {
            dropTarget!!.dragExited(dragEvent)
        } else { // both are defined and are different
            // The new target is entered and updated before the old one is exited.
            candidate.dragEntered(dragEvent)
            candidate.dragUpdated(dragEvent)
            dropTarget!!.dragExited(dragEvent)
        }
        dropTarget = candidate
    }

    fun dragDropped(dragEvent: DragEventHolder) {
        dropTarget?.dragDropped(dragEvent)
    }

    companion object
}
