package app.chat.ui

import A0.V1_2
import app.functions.SecureComponentFactory
import P.d_2
import u6.F_2
import x.y_2

class CollectScrollEvents(
    val listState: y_2,
) {
    /**
     * Returns only when the collected flow completes or the coroutine is cancelled.
     */
    suspend operator fun invoke() {
        val flow = d_2
            .U(SecureComponentFactory(15, listState))
        F_2.f(flow).collect(V1_2(2, listState))
    }
}
