/*
 * Facade: runtime.UiComposerImpl is androidx.compose.runtime.ComposerImpl under readable member names; it
 * stands for the ComposerImpl facade P.q_2, and each extension below hands its name on to P.q_2's member
 * for it. end(isNode) is ComposerImpl.end: end(false) closes a replace group, end(true) a node.
 */
package runtime

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

typealias UiComposerImpl = P.q_2

fun P.q_2.isSkipping(): Boolean = D()
fun P.q_2.skipToGroupEnd() = R()
fun P.q_2.changed(value: Any?): Boolean = g(value)
fun P.q_2.rememberedValue(): Any? = M()
fun P.q_2.updateRememberedValue(value: Any?) = g0(value)
val P.q_2.compoundKeyHash: Int get() = P_3
val P.q_2.inserting: Boolean get() = O
fun P.q_2.currentLocals(): CompositionLocalMap = n()
fun P.q_2.startReusableNode() = a0()
fun <T> P.q_2.createNode(factory: () -> T) = m(factory)
fun P.q_2.useNode() = j0()
fun P.q_2.startReplaceGroup(key: Int) = W(key)
fun P.q_2.end(isNode: Boolean) = q(isNode)
fun <T> P.q_2.consume(local: CompositionLocal<T>): T = l(local)
