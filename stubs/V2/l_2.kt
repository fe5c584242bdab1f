/*
 * Facade: V2.l_2 is androidx.navigation.NavBackStackEntry; x is its state as NavBackStackEntryImpl holds
 * it: a the entry, i savedStateRegistryAttached (private, read reflectively), j the lifecycle registry
 * (c its current state), m the lazy factory of the entry's saved-state view model (Y2.d_2), which hands
 * on the entry's own SavedStateHandle.
 */
@file:Suppress("ClassName")
@file:JvmName("BackStackEntryStates")

package V2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KClass

typealias l_2 = NavBackStackEntry

val NavBackStackEntry.x: NavBackStackEntryState get() = NavBackStackEntryState(this)

class NavBackStackEntryState(val a: NavBackStackEntry) {
    val i: Boolean
        get() = NavBackStackEntry::class.java.getDeclaredField("savedStateRegistryAttached")
            .apply { isAccessible = true }.getBoolean(a)

    val j: LifecycleView get() = LifecycleView(a.lifecycle)

    val m: Lazy<ViewModelProvider.Factory> = lazy {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
                Y2.d_2(a.savedStateHandle) as T
        }
    }

    class LifecycleView(private val lifecycle: Lifecycle) {
        val c: Lifecycle.State get() = lifecycle.currentState
    }
}
