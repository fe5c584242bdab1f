package app.nav

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * ViewModel holding a [SavedStateHandle].
 */
class SavedStateViewModel(val savedStateHandle: SavedStateHandle) : ViewModel()
