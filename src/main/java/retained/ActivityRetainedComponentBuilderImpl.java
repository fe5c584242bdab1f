/*
 * Implements Hilt's builder for the activity-retained component on top of the singleton component
 * passed at construction. Hilt must call savedStateHandleHolder before build. The holder is only
 * checked for presence: build hands just the singleton component to the new
 * ActivityRetainedComponentImpl.
 */
package retained;

import app.component.ActivityRetainedComponentImpl;
import app.component.SingletonComponentImpl;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builds the activity-retained component of the one singleton graph; Hilt hands it the activity's
 * saved-state holder first.
 */
public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
	private final SingletonComponentImpl singletonComponentImpl;
	/**
	 * Stays null until savedStateHandleHolder is called, and checkBuilderRequirement in build
	 * fails while it is still null.
	 */
	private SavedStateHandleHolder savedStateHandleHolder;

	public ActivityRetainedComponentBuilderImpl(SingletonComponentImpl singletonComponentImpl) {
		this.singletonComponentImpl = singletonComponentImpl;
	}

	@Override
	public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
		this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
		return this;
	}

	@Override
	public ActivityRetainedComponent build() {
		Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
		return new ActivityRetainedComponentImpl(singletonComponentImpl);
	}
}
