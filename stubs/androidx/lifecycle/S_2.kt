/* Facade: androidx.lifecycle.S_2, an R8 merge of lifecycle helpers; g is ViewModel.viewModelScope. */
@file:Suppress("ClassName")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object S_2 {
    @JvmStatic
    fun g(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
