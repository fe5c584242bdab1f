// Facade: d3.c_2 is androidx.savedstate.Recreator (module-internal to Kotlin, public to Java), the observer
// that recreates a SavedStateRegistryOwner's AutoRecreated components; it hands each event on to one.
package d3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistryOwner;

public final class c_2 implements LifecycleEventObserver {
    private final Recreator recreator;

    public c_2(SavedStateRegistryOwner owner) {
        recreator = new Recreator(owner);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        recreator.onStateChanged(source, event);
    }
}
