/*
 * Facade: Y2.d_2 is NavBackStackEntry's private SavedStateViewModel, the view model that holds the entry's
 * SavedStateHandle; a is that handle.
 */
@file:Suppress("ClassName")

package Y2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class d_2(val a: SavedStateHandle) : ViewModel()
