/*
 * Collects what a fragment component implements: Hilt's fragment component, the fragment view
 * model factory entry point, and the builder for views inside fragments.
 */
package app.component;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements
		GeneratedComponent,
		FragmentComponent,
		DefaultViewModelFactories.FragmentEntryPoint,
		ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
}
