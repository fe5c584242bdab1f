/*
 * Decides whether a focus target is a candidate for the stored direction using
 * FocusSearchUtils.isCandidate. Both kinds run the same test, and a null answer counts as true, so
 * targets the search cannot judge are kept.
 */
package app.ui.bridge

import app.focus.FocusDirection
import app.focus.FocusTarget
import app.util.functions.UnaryFunction
import app.voicenote.ui.FocusSearchUtils

class FocusDirectionPredicate(
    @JvmField val focusDirection: FocusDirection,
    @JvmField val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(1), UnaryFunction {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val isCandidate = FocusSearchUtils.isCandidate(arg as FocusTarget?, focusDirection.value)
                isCandidate ?: true
            }
            else -> {
                val isCandidate = FocusSearchUtils.isCandidate(arg as FocusTarget?, focusDirection.value)
                isCandidate ?: true
            }
        }
    }
}
