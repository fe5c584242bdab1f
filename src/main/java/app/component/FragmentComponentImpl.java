package app.component;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponentImpl extends FragmentComponentBase {
	public final ActivityComponentImpl activityComponentImpl;

	public FragmentComponentImpl(SingletonComponentImpl singletonComponentImpl,
	                             ActivityRetainedComponentImpl activityRetainedComponentImpl,
	                             ActivityComponentImpl activityComponentImpl) {
		// Only the parent activity component is kept; the singleton and retained arguments are
		// accepted but dropped.
		this.activityComponentImpl = activityComponentImpl;
	}

	@Override
	public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
		// View model lookup is delegated to the parent activity component, so views see the
		// activity's view model keys.
		return activityComponentImpl.getHiltInternalFactoryFactory();
	}

	@Override
	public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
		return new ViewComponentBuilderImpl();
	}
}
