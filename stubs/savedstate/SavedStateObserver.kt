/*
 * savedstate.SavedStateObserver: the lifecycle observer savedstate 1.3's SavedStateRegistryImpl adds in
 * performAttach (R8-merged, selector 1): saving state is allowed from ON_START and stops at ON_STOP, kept
 * in the restarter's allowRestore.
 */
package savedstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.restore.SavedStateRestarter

class SavedStateObserver(val selector: Int, val restarter: SavedStateRestarter) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            restarter.allowRestore = true
        } else if (event == Lifecycle.Event.ON_STOP) {
            restarter.allowRestore = false
        }
    }
}
