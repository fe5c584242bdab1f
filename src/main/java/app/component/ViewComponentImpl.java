/*
 * One member-less component type that stands for the service, view and fragment-bound view
 * components at once.
 */
package app.component;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewComponentImpl implements
		ServiceComponent,
		GeneratedComponent,
		ViewComponent,
		ViewWithFragmentComponent {
}
