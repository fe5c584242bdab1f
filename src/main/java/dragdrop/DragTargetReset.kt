/*
 * Traversal visitor that clears the cached drop target of each attached drag node and skips the
 * whole subtree of a detached one unchanged.
 */
package dragdrop

import kotlin.jvm.internal.Lambda
import node.TraverseAction

class DragTargetReset(arity: Int) : Lambda<Any>(arity), (Any) -> Any {
    override fun invoke(node: Any): Any {
        val dragNode = node as DragAndDropNode
        return if (!dragNode.node.isAttached) {
            TraverseAction.SkipSubtreeAndContinueTraversal
        } else {
            dragNode.dropTarget = null
            TraverseAction.ContinueTraversal
        }
    }
}
