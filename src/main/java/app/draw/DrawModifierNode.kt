/*
 * Draw node that builds its drawing lazily and then reuses it. The first draw runs drawBlock under
 * observeReads, and the block must leave a DrawResult on the holder. Later draws replay that
 * stored result until dispose clears it. Both detach callbacks dispose, which clears the flag and
 * result and invalidates drawing, so the next draw rebuilds. The holder reads density through this
 * node.
 */
package app.draw

import geometry.toSize
import modifier.ModifierNodeBase
import node.DrawNode
import node.DrawScope
import node.ModifierNode
import node.invalidateDraw
import node.observeReads
import node.requireCoordinator
import node.requireLayoutNode
import unit.Density
import unit.LayoutDirection

internal class DrawModifierNode(
    val owner: DrawResultHolder,
    drawBlock: (DrawResultHolder) -> Unit,
) : ModifierNodeBase(), ModifierNode, DrawNodeDensityProvider, DrawNode {

    var drawBlock: (DrawResultHolder) -> Unit = drawBlock
    var drawn: Boolean = false

    init {
        // Registers this node with the holder so its density and font scale come from this node's
        // layout.
        owner.node = this
    }

    override fun onReset() {
    }

    fun dispose() {
        drawn = false
        owner.result = null
        invalidateDraw(this)
    }

    override fun onDetach() {
        dispose()
    }

    override fun onDetachNode() {
        dispose()
    }

    override val density: Density
        get() = requireLayoutNode(this).density

    override val size: Long
            get(): Long {
        val size = requireCoordinator(this, 128).size
            return toSize(size)
    }

    override val layoutDirection: LayoutDirection
        get(): LayoutDirection {
            return requireLayoutNode(this).layoutDirection
    }

    override fun draw(scope: DrawScope) {
        if (!drawn) {
            // The result is cleared first, so the check below catches a block that set nothing
            // rather than accepting a stale result.
            owner.result = null
            // The block is expected to set a new result on the holder
            observeReads(this) { drawBlock(owner) }
            check(owner.result != null) { "DrawResult not defined, did you forget to call onDraw?" }
            drawn = true
        }
        // Every draw, first or cached, runs the stored result's block against the current scope.
        owner.result!!.drawBlock.invoke(scope)
    }

}
