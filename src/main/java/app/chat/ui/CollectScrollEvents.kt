/*
 * Builds a flow from the list state, drops consecutive repeats, and passes each new value to a
 * collector holding the same state, suspending while it collects.
 */
package app.chat.ui

import A0.V1_2
import app.functions.SecureComponentFactory
import P.d_2
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.compose.foundation.lazy.LazyListState

class CollectScrollEvents(
    val listState: LazyListState,
) {
    suspend operator fun invoke() {
        val flow = d_2
            .U(SecureComponentFactory(15, listState))
        flow.distinctUntilChanged().collect(V1_2(2, listState))
    }
}
