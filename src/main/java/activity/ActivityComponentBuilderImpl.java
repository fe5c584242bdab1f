/*
 * Stores the activity that Hilt's activity component requires and builds an ActivityComponentImpl
 * over the singleton and activity-retained components given at construction. activity() must be
 * called before build(); the built component receives only the two parent components, not the
 * activity.
 */
package activity;

import android.app.Activity;

import app.component.ActivityRetainedComponentImpl;
import app.component.ActivityComponentImpl;
import app.component.SingletonComponentImpl;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/** Builds the activity component, {@link ActivityComponentImpl}. */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
	private final SingletonComponentImpl singletonComponentImpl;
	private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
	private Activity activity;

	public ActivityComponentBuilderImpl(SingletonComponentImpl singletonComponentImpl,
	                                    ActivityRetainedComponentImpl activityRetainedComponentImpl) {
		this.singletonComponentImpl = singletonComponentImpl;
		this.activityRetainedComponentImpl = activityRetainedComponentImpl;
	}

	@Override
	public ActivityComponentBuilder activity(Activity activity) {
		// A null activity is rejected here, when it is set, rather than later in build().
		this.activity = Preconditions.checkNotNull(activity);
		return this;
	}

	@Override
	public ActivityComponent build() {
		// Fails when activity() was never called.
		Preconditions.checkBuilderRequirement(activity, Activity.class);
		return new ActivityComponentImpl(singletonComponentImpl, activityRetainedComponentImpl);
	}
}
