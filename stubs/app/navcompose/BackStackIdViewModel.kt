/*
 * Stand-in for navigation-compose's internal BackStackEntryIdViewModel (app.functions.LambdaFunction kind
 * 24): a view model holding the entry's SavedStateHandle.
 */
package app.navcompose

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class BackStackIdViewModel(val handle: SavedStateHandle) : ViewModel()
