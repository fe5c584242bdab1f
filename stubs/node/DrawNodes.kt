/*
 * Facades for the compose-ui node names app/draw uses (its copy of CacheDrawModifierNodeImpl):
 * node.DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope; node.DrawNode = DrawModifierNode in its
 * compiled form draw(scope); node.ModifierNode = ObserverModifierNode, whose onObservedReadsChanged the file names
 * onDetachNode; invalidateDraw, observeReads, requireCoordinator(node, kind).size (the node's layout coordinates)
 * and requireLayoutNode(node).density / .layoutDirection hand on to the public DelegatableNode helpers.
 */
package node

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.invalidateDraw as libraryInvalidateDraw
import androidx.compose.ui.node.observeReads as libraryObserveReads
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.requireLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope

interface DrawNode : DrawModifierNode {
    fun draw(scope: DrawScope)

    override fun ContentDrawScope.draw() = draw(this)
}

interface ModifierNode : ObserverModifierNode {
    fun onDetachNode()

    override fun onObservedReadsChanged() = onDetachNode()
}

/** The density and layout direction of a node's layout, as the file reads them off its LayoutNode. */
class NodeLayout(val density: Density, val layoutDirection: LayoutDirection)

fun invalidateDraw(node: DrawModifierNode) = node.libraryInvalidateDraw()

fun <T> observeReads(node: T, block: () -> Unit) where T : Modifier.Node, T : ObserverModifierNode =
    node.libraryObserveReads(block)

/**
 * The kind argument is ignored here, so the node's layout coordinates come back whatever kind is
 * asked for.
 */
@Suppress("UNUSED_PARAMETER")
fun requireCoordinator(node: DelegatableNode, kind: Int): LayoutCoordinates = node.requireLayoutCoordinates()

fun requireLayoutNode(node: DelegatableNode): NodeLayout = NodeLayout(node.requireDensity(), node.requireLayoutDirection())
