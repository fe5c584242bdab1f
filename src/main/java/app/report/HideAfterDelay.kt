/*
 * Calls r6.v_2.f with 1500L, then sets the given Boolean state to false.
 */
package app.report

import P.f0_2
import P.setValue

internal suspend fun hideAfterDelay(visibleState: f0_2<Boolean>) {
    r6.v_2.f(1500L)
    visibleState.setValue(false)
}
