// Stand-in for foundation's internal LinkStateInteractionSourceObserver, under the name the merged flow
// collector (app.core.ReportFlowHandler 0) gives it: hover 1, focus 2, press 4 as one int state.
package app.core

import androidx.compose.runtime.mutableIntStateOf

class InteractionStateHolder {
    val interactionFlags = mutableIntStateOf(0)
}
