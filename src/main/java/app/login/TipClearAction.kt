/*
 * Hides a transient tip by setting it to null 2.2 seconds after the call, and returns at once if
 * no tip is shown.
 */
package app.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

internal class TipClearAction(
    private val tip: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (tip.value == null) return
        delay(2200L)
        tip.value = null
    }
}
