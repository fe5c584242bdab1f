/*
 * Facades for the navigation-compose internals ReviewContentLambda (kinds 3-5) calls: the content of a dialog or
 * composable destination (internal to the library, read through DestinationContentAccess) and the library's private
 * SaveableStateHolder.SaveableStateProvider(content), which keys the saved state by an id kept in the back stack
 * entry's view model store, as the library does.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.review

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import java.util.UUID

val DialogNavigator.Destination.content: @Composable (NavBackStackEntry) -> Unit
    get() = DestinationContentAccess.content(this) as @Composable (NavBackStackEntry) -> Unit

val ComposeNavigator.Destination.content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
    get() = DestinationContentAccess.content(this) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

@Composable
fun SaveableStateHolder.SaveableStateProvider(content: @Composable () -> Unit) {
    val ids = viewModel { BackStackEntryId() }
    SaveableStateProvider(ids.id, content)
}

/** The id a back stack entry's saved state is kept under (the library's BackStackEntryIdViewModel). */
internal class BackStackEntryId : ViewModel() {
    /**
     * Unlike navigation-compose, not kept in a SavedStateHandle, so a recreated process gets a new
     * id.
     */
    val id: UUID = UUID.randomUUID()
}
