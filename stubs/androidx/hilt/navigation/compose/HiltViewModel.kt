/*
 * Stand-in for androidx.hilt.navigation.compose (hiltViewModel, createHiltViewModelFactory): inside a
 * navigation destination the factory is the real dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
 * built for the activity in LocalContext; elsewhere it is null and the owner's default factory serves.
 */
package androidx.hilt.navigation.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

@Composable
inline fun <reified VM : ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
): VM {
    val factory = createHiltViewModelFactory(viewModelStoreOwner)
    return viewModel(VM::class, viewModelStoreOwner, key, factory)
}

@Composable
@PublishedApi
internal fun createHiltViewModelFactory(viewModelStoreOwner: ViewModelStoreOwner): ViewModelProvider.Factory? =
    if (viewModelStoreOwner is NavBackStackEntry) {
        HiltViewModelFactory.createInternal(
            LocalContext.current.activity(),
            viewModelStoreOwner.defaultViewModelProviderFactory,
        )
    } else {
        null
    }

/** The same, in the compiled form the decompiled callers write (explicit composer, changed dropped). */
fun createHiltViewModelFactory(viewModelStoreOwner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? {
    val factory: @Composable () -> ViewModelProvider.Factory? = { createHiltViewModelFactory(viewModelStoreOwner) }
    @Suppress("UNCHECKED_CAST")
    return (factory as (Composer, Int) -> ViewModelProvider.Factory?)(composer, 0)
}

private tailrec fun Context.activity(): Activity = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.activity()
    else -> error("Expected an activity context for creating a HiltViewModelFactory but instead found: $this")
}
