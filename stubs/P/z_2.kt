/*
 * Facade: P.z_2 is androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller (internal), the
 * remembered holder of rememberCoroutineScope's scope; it hands the remember callbacks to the library's
 * canceller, which cancels the scope when the composition forgets it. q is its coroutineScope.
 */
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package P

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope

class z_2(@JvmField val q: CoroutineScope) : RememberObserver {
    private val canceller = CompositionScopedCoroutineScopeCanceller(q)

    override fun onRemembered() = canceller.onRemembered()
    override fun onForgotten() = canceller.onForgotten()
    override fun onAbandoned() = canceller.onAbandoned()
}
