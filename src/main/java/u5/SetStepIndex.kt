package u5

import androidx.compose.runtime.MutableIntState

/** The step indicator's change callback (kind 1): sets the step state to the chosen step. */
class SetStepIndex(val state: Any?, val kind: Int) : (Int) -> Unit {
    /**
     * The cast fails unless state is a MutableIntState; kind is never read here.
     */
    override fun invoke(step: Int) {
        (state as MutableIntState).intValue = step
    }
}
