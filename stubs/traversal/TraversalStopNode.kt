/*
 * Stand-in for traversal.TraversalStopNode, a traversable node whose flag ends a descendant traversal (foundation
 * internals, not identified further).
 */
package traversal

interface TraversalStopNode : androidx.compose.ui.node.TraversableNode {
    val stopsTraversal: Boolean
}
