/*
 * Builds a Hilt fragment component. The caller first assigns the three parent components to the
 * public fields, then supplies the fragment and calls build.
 */
package fragment;

import androidx.fragment.app.Fragment;

import app.component.ActivityRetainedComponentImpl;
import app.component.ActivityComponentImpl;
import app.component.SingletonComponentImpl;
import app.component.FragmentComponentImpl;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/** Builds the fragment component, {@link FragmentComponentImpl}; its parents are set as fields. */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
	public SingletonComponentImpl singletonComponentImpl;
	public ActivityRetainedComponentImpl activityRetainedComponentImpl;
	public ActivityComponentImpl activityComponentImpl;
	private Fragment fragment;

	@Override
	public FragmentComponentBuilder fragment(Fragment fragment) {
		// A null fragment fails here at once, not later at build.
		this.fragment = Preconditions.checkNotNull(fragment);
		return this;
	}

	@Override
	public FragmentComponent build() {
		// The fragment is only checked for presence; the new component receives just the three
		// parent fields.
		Preconditions.checkBuilderRequirement(fragment, Fragment.class);
		return new FragmentComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
	}
}
