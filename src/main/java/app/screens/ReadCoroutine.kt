/*
 * Suspend lambda that, for a press on a clickable node, hands the press position and the node's
 * interaction source to HandlePressCoroutine through r6.v_2.e. invoke builds a new instance per
 * press, copies the scope and packed position into fields and starts it. invokeSuspend is a
 * two-state machine driven by label. Kind 0 serves ClickableNode and any other kind serves
 * CombinedClickableNode, with the same logic in both branches.
 */
package app.screens

import P5.I
import h0.a
import androidx.compose.foundation.gestures.PressGestureScope

/**
 * Suspend lambda that runs the press handling of an enabled clickable node.
 */
class ReadCoroutine(
    @JvmField val node: BaseClickableNode,
    d_: S5.d_2?,
    @JvmField val kind: Int,
) : U5.i_2(3, d_), (Any?, Any?, Any?) -> Any? {

    /**
     * 0 before the body runs and 1 once press handling has started and may have suspended; any
     * other value on entry throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    var pressScope: PressGestureScope? = null

    /**
     * Copied from the a field of the position argument in invoke and passed unchanged to
     * HandlePressCoroutine.
     */
    @JvmField
    var offset: Long = 0L

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val kind = this.kind
        val scope = o as PressGestureScope
        val position = o1 as h0.e_2
        // The new instance keeps the same kind and casts node to the matching subtype. Kind 0 with
        // a node that is not a ClickableNode, or kind 1 with one that is not a
        // CombinedClickableNode, throws ClassCastException.
        when (kind) {
            0 -> {
                val packed = position.a
                val completion = o2 as S5.d_2
                val coroutine = ReadCoroutine(node as ClickableNode, completion, 0)
                coroutine.pressScope = scope
                coroutine.offset = packed
                return coroutine.invokeSuspend(Result.success(Unit))
            }

            else -> {
                val packed = position.a
                val completion = o2 as S5.d_2
                val coroutine = ReadCoroutine(node as CombinedClickableNode, completion, 1)
                coroutine.pressScope = scope
                coroutine.offset = packed
                return coroutine.invokeSuspend(Result.success(Unit))
            }
        }
    }

    public override fun invokeSuspend(o: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val suspended: Any? = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val state = this.label
                val unit = Unit
                if (state != 0) {
                    // state 1: resumed after the press handling suspended
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    I.c0(o)
                } else {
                    I.c0(o)
                    val scope = pressScope
                    val offset = this.offset
                    val clickNode: BaseClickableNode = node as ClickableNode
                    // A disabled node returns Unit at once and leaves label at 0. Label is set to
                    // 1 before the call so that, if r6.v_2.e returns COROUTINE_SUSPENDED, the
                    // resumed call takes the state 1 branch instead of starting press handling
                    // again.
                    if (clickNode.enabled) {
                        this.label = 1
                        val source = clickNode.interactionSource
                        var outcome: Any? = null
                        // A null interaction source skips the call. Any result other than
                        // COROUTINE_SUSPENDED is replaced by Unit, so only suspension is passed
                        // back to the caller.
                        if (source == null ||
                            r6.v_2.e(HandlePressCoroutine(scope, offset, source, clickNode, null), this)
                                .also { outcome = it } !== suspended
                        ) {
                            outcome = unit
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                }
                return unit
            }

            else -> {
                val suspended: Any? = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val state = this.label
                val unit = Unit
                if (state != 0) {
                    // state 1: resumed after the press handling suspended
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    I.c0(o)
                } else {
                    I.c0(o)
                    val scope = pressScope
                    val offset = this.offset
                    val clickNode: BaseClickableNode = node as CombinedClickableNode
                    if (clickNode.enabled) {
                        this.label = 1
                        val source = clickNode.interactionSource
                        var outcome: Any? = null
                        if (source == null ||
                            r6.v_2.e(HandlePressCoroutine(scope, offset, source, clickNode, null), this)
                                .also { outcome = it } !== suspended
                        ) {
                            outcome = unit
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                }
                return unit
            }
        }
    }
}
