/*
 * Gathers a SavedStateHandle and a ViewModelLifecycle, then creates a ViewModelComponentImpl
 * joined to the singleton and retained components given at construction. Both setters are expected
 * before build, and each returns this for chaining.
 */
package app.component;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
	public SavedStateHandle savedStateHandle;
	public ViewModelLifecycle viewModelLifecycle;
	public final SingletonComponentImpl singletonComponentImpl;
	public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

	public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponentImpl,
	                                     ActivityRetainedComponentImpl activityRetainedComponentImpl) {
		this.singletonComponentImpl = singletonComponentImpl;
		this.activityRetainedComponentImpl = activityRetainedComponentImpl;
	}


	@Override
	public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
		// getClass throws NullPointerException on a null handle, so null is rejected before it is
		// stored.
		handle.getClass();
		this.savedStateHandle = handle;
		return this;
	}

	@Override
	public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
		viewModelLifecycle.getClass();
		this.viewModelLifecycle = viewModelLifecycle;
		return this;
	}

	@Override
	public ViewModelComponent build() {
		P5.F_2.j(savedStateHandle, SavedStateHandle.class);
		P5.F_2.j(viewModelLifecycle, ViewModelLifecycle.class);
		// The lifecycle is checked above but not passed on; only the singleton component, the
		// retained component and the handle reach the new component.
		return new ViewModelComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, savedStateHandle);
	}
}
