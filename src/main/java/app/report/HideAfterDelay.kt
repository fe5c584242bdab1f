package app.report

import P.f0_2

internal suspend fun hideAfterDelay(visibleState: f0_2) {
    // Waits 1500 ms before hiding, and only then sets the state to false.
    r6.v_2.f(1500L)
    visibleState.setValue(false)
}
