/*
 * Facade: node.NodeSetters is androidx.compose.ui.node.ComposeUiNode.Companion (z0.i_2): the node factory
 * Constructor and the setters SetCompositeKeyHash, SetResolvedCompositionLocals, SetMeasurePolicy and
 * SetModifier.
 */
package node

object NodeSetters {
    val CONSTRUCTOR: z0.n_2 = z0.i_2.b
    val SET_KEY_HASH: z0.h = z0.i_2.f
    val SET_LOCALS: z0.h = z0.i_2.d
    val SET_MEASURE_POLICY: z0.h = z0.i_2.e
    val SET_MODIFIER: z0.h = z0.i_2.c
}
