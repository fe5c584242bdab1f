package dragdrop

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import node.Traversable
import node.TraverseAction
import scroll.ScrollContainerNode
import traversal.TraversalStopNode

/**
 * Mode 0 also comes from the secondary constructor; mode 1 and any other value select the other
 * two checks.
 */
class ScrollTraverser(
    @JvmField val state: Ref.BooleanRef,
    @JvmField val mode: Int
) : Lambda<Any>(1), (Any) -> Any {

    /** The event each attached drag node is asked about in mode 0. */
    private var dragEvent: DragEventHolder? = null

    /**
     * Always builds the mode 0 checker; dragEvent is kept for it, node is not stored.
     */
    constructor(
        dragEvent: DragEventHolder,
        node: DragAndDropNode,
        state: Ref.BooleanRef
    ) : this(state, 0) {
        this.dragEvent = dragEvent
    }

    override fun invoke(node: Any): Any {
        // mode picks which traversal check runs
        return when (mode) {
            // Detached nodes are skipped together with their whole subtree.
            0 -> {
                if (!(node as DragAndDropNode).isAttached) {
                    TraverseAction.SkipSubtreeAndContinueTraversal
                } else {
                    // Set once any attached node has a drop target for the event.
                    state.element = state.element or (dragEvent?.let { node.hasDropTarget(it) } == true)
                    TraverseAction.ContinueTraversal
                }
            }
            1 -> {
                val traversable = node as Traversable
                // Once state is true it stays true without reading the flag; returning !found
                // keeps traversing only until an enabled container is found.
                val found = if (!state.element) {
                    (traversable as ScrollContainerNode).enabled
                } else {
                    true
                }
                state.element = found
                !found
            }
            else -> {
                // A stopping node clears state and ends the entire traversal, not just its
                // subtree.
                if ((node as TraversalStopNode).stopsTraversal) {
                    state.element = false
                    TraverseAction.CancelTraversal
                } else {
                    TraverseAction.ContinueTraversal
                }
            }
        }
    }
}
