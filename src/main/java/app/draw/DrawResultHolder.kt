/*
 * Stores the current DrawResult and acts as a Density. It forwards density and font scale to the
 * provider in node, which is DefaultDensityProvider until a node registers itself.
 */
package app.draw

import app.component.DrawResult
import node.DrawScope
import unit.Density

internal class DrawResultHolder : Density {

    var result: DrawResult? = null

    var node: DrawNodeDensityProvider = DefaultDensityProvider

    /**
     * Creates the result, stores it on the holder and returns it. Storing it is what satisfies
     * DrawModifierNode's check after its block runs.
     */
    fun setDrawBlock(block: (DrawScope) -> Unit): DrawResult {
        return DrawResult().apply {
            this.drawBlock = block
            this@DrawResultHolder.result = this
        }
    }

    override val density: Float
        get() = node.density.density

    override val fontScale: Float
        get() = node.density.fontScale
}
