/* Facade: androidx.lifecycle.S_2, R8-merged lifecycle helpers: g is ViewModelKt.getViewModelScope(viewModel). */
@file:Suppress("ClassName")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object S_2 {
    @JvmStatic
    fun g(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
