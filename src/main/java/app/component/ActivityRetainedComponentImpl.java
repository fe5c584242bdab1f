/*
 * Activity-retained component: it keeps the singleton component and a cached lifecycle provider,
 * and hands both itself and the singleton component to each activity component builder it makes,
 * so activity components can reach providers at both levels.
 */
package app.component;

import activity.ActivityComponentBuilderImpl;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
	public final ActivityRetainedComponentImpl selfRef;
	public final SingletonComponentImpl singletonComponentImpl;
	public final Provider activityRetainedLifecycleProvider;

	public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl) {
		selfRef = this;
		this.singletonComponentImpl = singletonComponentImpl;

		// Wrapping the provider with DoubleCheck.provider is what makes every call to
		// getActivityRetainedLifecycle see the same lifecycle object.
		activityRetainedLifecycleProvider = DoubleCheck.provider(
				new ActivityRetainedLifecycleProvider());
	}

	@Override
	public ActivityComponentBuilder activityComponentBuilder() {
		// A new builder on every call, but all of them share this retained component, so every
		// activity under it sees the same retained lifecycle.
		return new ActivityComponentBuilderImpl(singletonComponentImpl, selfRef);
	}

	@Override
	public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
		Object obj = activityRetainedLifecycleProvider.get();
		return (ActivityRetainedLifecycle) obj;
	}
}
