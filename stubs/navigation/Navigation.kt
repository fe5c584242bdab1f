/*
 * Facades: invented names of androidx.navigation classes: BackStackEntry is NavBackStackEntry,
 * Destination NavDestination, Destinations.hierarchy(destination) NavDestination.hierarchy.
 */
package navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

typealias BackStackEntry = NavBackStackEntry

typealias Destination = NavDestination

object Destinations {
    fun hierarchy(destination: NavDestination): Sequence<NavDestination> = destination.hierarchy
}
