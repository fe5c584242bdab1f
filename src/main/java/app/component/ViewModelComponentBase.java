/*
 * Combines the view model component interfaces so ViewModelComponentImpl can supply Hilt's plain
 * and assisted view model maps.
 */
package app.component;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

abstract public class ViewModelComponentBase implements
		GeneratedComponent,
		HiltViewModelFactory.ViewModelFactoriesEntryPoint,
		ViewModelComponent {
}
