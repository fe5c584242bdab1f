/*
 * Lists what the application-wide component must expose: the fragment getContext set, builders for
 * service and activity-retained components, and the application entry point;
 * SingletonComponentImpl implements them all.
 */
package app.component;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class SingletonComponentBase implements
		GeneratedComponent,
		FragmentGetContextFix.FragmentGetContextFixEntryPoint,
		SingletonComponent,
		ServiceComponentManager.ServiceComponentBuilderEntryPoint,
		HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
		ApplicationGeneratedEntryPoint {
}
