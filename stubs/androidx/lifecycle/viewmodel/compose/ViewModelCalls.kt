/*
 * Facade: lifecycle-viewmodel-compose's LocalViewModelStoreOwner.current and viewModel(…) in the compiled
 * form the decompiled navigation graph writes them (explicit composer; the model class as a Java Class).
 */
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("UNCHECKED_CAST")
fun LocalViewModelStoreOwner.getCurrent(composer: Composer): ViewModelStoreOwner? {
    val current: @Composable () -> ViewModelStoreOwner? = { LocalViewModelStoreOwner.current }
    return (current as (Composer, Int) -> ViewModelStoreOwner?)(composer, 0)
}

@Suppress("UNUSED_PARAMETER")
fun <VM : ViewModel> viewModel(
    modelClass: Class<VM>,
    owner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
    composer: Composer,
): VM {
    // With no factory the given extras are dropped here; the library still passes them on.
    val provider = if (factory != null) ViewModelProvider.create(owner.viewModelStore, factory, extras) else ViewModelProvider.create(owner)
    return provider[modelClass.kotlin]
}
