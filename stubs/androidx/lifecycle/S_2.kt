/* Facade: androidx.lifecycle.S_2, R8-merged lifecycle helpers: g is ViewModelKt.getViewModelScope(viewModel). */
@file:Suppress("ClassName")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object S_2 {
    @JvmStatic
    fun g(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** f: SavedStateHandleSupport's savedStateHandlesVM, the owner's SavedStateHandlesVM (module-internal). */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun f(owner: ViewModelStoreOwner): Any = owner.savedStateHandlesVM
}
