package app.component;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class ViewWithFragmentComponentImpl extends FragmentComponentBase {
	public final FragmentComponentImpl fragmentComponentImpl;

	public ViewWithFragmentComponentImpl(SingletonComponentImpl singletonComponentImpl,
	                                     ActivityRetainedComponentImpl activityRetainedComponentImpl,
	                                     FragmentComponentImpl fragmentComponentImpl) {
		// Only the parent fragment component is kept; the singleton and retained arguments are
		// accepted but dropped.
		this.fragmentComponentImpl = fragmentComponentImpl;
	}

	@Override
	public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
		// View model lookup is delegated to the parent fragment, so views see the fragment's view
		// model keys.
		return fragmentComponentImpl.getHiltInternalFactoryFactory();
	}

	@Override
	public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
		return new ViewComponentBuilderImpl();
	}
}
