/*
 * Facades: names of navigation-compose classes in the package of the NavHost transition lambdas
 * (NavEntryMapper, NavTransitionSelector): ScreenNavigator is ComposeNavigator (isPop its internal
 * pop flag), ScreenDestination ComposeNavigator.Destination, GraphDestination
 * ComposeNavGraphNavigator.ComposeNavGraph (internal to navigation-compose, so its public superclass
 * NavGraph stands for it), NavComposables.together(enter, exit) enter togetherWith exit,
 * NavComposables.provideEntryLocals(entry, holder, content, composer, changed) entry.LocalOwnersProvider.
 */
package app.voicenote.ui

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.LocalOwnersProvider
import androidx.compose.runtime.saveable.SaveableStateHolder
import facade.composeContent

typealias ScreenNavigator = ComposeNavigator

typealias ScreenDestination = ComposeNavigator.Destination

typealias GraphDestination = NavGraph

/** ComposeNavigator's pop flag (internal to navigation-compose). */
val ComposeNavigator.isPop: MutableState<Boolean> get() = NavigatorAccess.isPop(this)

object NavComposables {
    fun together(enter: EnterTransition, exit: ExitTransition): ContentTransform = enter togetherWith exit

    fun provideEntryLocals(entry: NavBackStackEntry, holder: SaveableStateHolder, content: X.b_2, composer: P.m_2, changed: Int) =
        composeContent(composer) { entry.LocalOwnersProvider(holder, content) }
}
