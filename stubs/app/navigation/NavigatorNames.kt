/*
 * Facade: NavGraphHolder is androidx.navigation.Navigator (destination(d) = navigate(d, null, null, null);
 * state() its protected NavigatorState, read by reflection; NavigatorState.createFor = createBackStackEntry),
 * NavigationOptions is NavOptions; NavDestination.arguments(args) is addInDefaultArgs; SavedStateHandle.clear()
 * removes every key and gives no arguments back.
 */
package app.navigation

import androidx.core.bundle.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState

typealias NavGraphHolder = Navigator<NavDestination>
typealias NavigationOptions = NavOptions

fun Navigator<NavDestination>.destination(destination: NavDestination): NavDestination? = navigate(destination, null, null, null)

fun Navigator<NavDestination>.state(): NavigatorState =
    Navigator::class.java.getDeclaredMethod("getState").apply { isAccessible = true }.invoke(this) as NavigatorState

fun NavigatorState.createFor(destination: NavDestination, arguments: Bundle?): NavBackStackEntry = createBackStackEntry(destination, arguments)

fun NavDestination.arguments(args: Bundle?): Bundle? = addInDefaultArgs(args)

fun SavedStateHandle.clear(): Bundle? {
    keys().forEach { remove<Any?>(it) }
    return null
}
