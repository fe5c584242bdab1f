/*
 * Facade: the names app/functions gives androidx.navigation classes: BackStackEntry = NavBackStackEntry
 * (args = arguments), Destination = NavDestination, NavigationGraph = NavGraph (nodes.find(id) = the
 * graph's node by id, SparseArrayCompat.get), NavigationOptionsBuilder = NavOptionsBuilder.
 */
package app.navigation

import androidx.collection.SparseArrayCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder

typealias BackStackEntry = NavBackStackEntry
typealias Destination = NavDestination
typealias NavigationGraph = NavGraph
typealias NavigationOptionsBuilder = NavOptionsBuilder

val NavBackStackEntry.args get() = arguments

fun SparseArrayCompat<NavDestination>.find(id: Int): NavDestination? = get(id)
