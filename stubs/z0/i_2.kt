/*
 * Facade: z0.i_2 is androidx.compose.ui.node.ComposeUiNode.Companion, the node factory and the setters a
 * Layout node gets. Two letter sets name the same members (survey/screens2.md §5.1): the fields b
 * Constructor, c SetModifier, d SetResolvedCompositionLocals, e SetMeasurePolicy, f SetCompositeKeyHash;
 * and, in JoinScreen, the calls a() Constructor, b() SetCompositeKeyHash, c() SetMeasurePolicy,
 * d() SetModifier, e() SetResolvedCompositionLocals.
 */
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalComposeUiApi::class)

package z0

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.ComposeUiNode

object i_2 {
    @JvmField val b: n_2 = ComposeUiNode.Constructor
    @JvmField val c: h = ComposeUiNode.SetModifier
    @JvmField val d: h = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val e: h = ComposeUiNode.SetMeasurePolicy
    @JvmField val f: h = ComposeUiNode.SetCompositeKeyHash

    @JvmStatic fun a(): n_2 = ComposeUiNode.Constructor
    @JvmStatic fun b(): h = ComposeUiNode.SetCompositeKeyHash
    @JvmStatic fun c(): h = ComposeUiNode.SetMeasurePolicy
    @JvmStatic fun d(): h = ComposeUiNode.SetModifier
    @JvmStatic fun e(): h = ComposeUiNode.SetResolvedCompositionLocals
}
