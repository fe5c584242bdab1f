/*
 * Facades for the compose-ui traversal names dragdrop/ uses: node.Traversable = TraversableNode (its key is the
 * library's traverseKey), node.TraverseAction = TraversableNode.Companion.TraverseDescendantsAction,
 * node.TraversalUtils.traverseDescendants = TraversableNodeKt.traverseDescendants. node.NodeCallbacks stands in
 * for DragAndDropModifierNode as a supertype only (none of its callbacks is overridden).
 */
package node

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.traverseDescendants as libraryTraverseDescendants

interface Traversable : TraversableNode {
    val key: Any?

    override val traverseKey: Any get() = key as Any
}

typealias TraverseAction = TraversableNode.Companion.TraverseDescendantsAction

/**
 * This is only a DelegatableNode: none of DragAndDropModifierNode's members are declared here.
 */
interface NodeCallbacks : DelegatableNode

object TraversalUtils {
    fun traverseDescendants(node: TraversableNode, block: (TraversableNode) -> TraverseAction) =
        node.libraryTraverseDescendants(block)
}
