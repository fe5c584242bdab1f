/*
 * Stand-in for the part of hilt-android's ActivityComponentManager/ActivityRetainedComponentManager that
 * can't run here: those keep the activity-retained component in a view model made through Android's
 * `ViewModelProvider(owner, factory)` constructor, which the desktop lifecycle jar lacks. This does the
 * same through `ViewModelProvider.create`: the retained component (with its SavedStateHandleHolder) lives
 * in a view model of the activity's store, and the activity component is built from it, once.
 */
package dagger.hilt.android.internal.managers

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import dagger.hilt.EntryPoints
import dagger.hilt.internal.GeneratedComponentManager

class RetainedActivityComponentManager(private val activity: ComponentActivity) : GeneratedComponentManager<Any> {

    private class Retained(val component: Any, val holder: SavedStateHandleHolder) : ViewModel() {
        override fun onCleared() = holder.clear()
    }

    private val component: Any by lazy {
        // A non-Hilt application throws ClassCastException here; Hilt's own manager throws
        // IllegalStateException.
        val application = activity.application as GeneratedComponentManager<*>
        val factory = viewModelFactory {
            initializer {
                val holder = SavedStateHandleHolder(activity.defaultViewModelCreationExtras)
                val retained = EntryPoints.get(application, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint::class.java)
                    .retainedComponentBuilder().savedStateHandleHolder(holder).build()
                Retained(retained, holder)
            }
        }
        val retained = ViewModelProvider.create(activity, factory)[Retained::class]
        EntryPoints.get(retained.component, ActivityComponentManager.ActivityComponentBuilderEntryPoint::class.java)
            .activityComponentBuilder().activity(activity).build()
    }

    override fun generatedComponent(): Any = component
}
