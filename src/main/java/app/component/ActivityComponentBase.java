/*
 * Gathers into one abstract type every interface the activity-level component must satisfy: entry
 * points for the main and share-receiver activities, Hilt's activity component, view model factory
 * access, and builders for fragment and view components.
 */
package app.component;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import share.ShareReceiverActivityEntryPoint;

public abstract class ActivityComponentBase implements
		ActivityGeneratedEntryPoint,
		GeneratedComponent,// 这个组件聚合了多个接口（作为一个“聚合组件”）
		ShareReceiverActivityEntryPoint,
		ActivityComponent,
		DefaultViewModelFactories.ActivityEntryPoint,
		HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
		FragmentComponentManager.FragmentComponentBuilderEntryPoint,
		ViewComponentManager.ViewComponentBuilderEntryPoint{
}
