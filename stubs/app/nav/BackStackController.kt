/*
 * Facade: app.nav.BackStackController is androidx.navigation.NavController. navigateWithEntry and
 * updateEntry are its private addEntryToBackStack and popEntryFromBackStack, visitedDestinations its
 * private backStackMap (destination id -> saved back stack id); they are reached by reflection.
 */
package app.nav

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination

typealias BackStackController = NavController

private fun NavController.hidden(name: String, vararg args: Any?): Any? =
    NavController::class.java.declaredMethods.first { it.name == name && it.parameterCount == args.size }
        .apply { isAccessible = true }.invoke(this, *args)

/** addEntryToBackStack(node, finalArgs, backStackEntry, restoredEntries); the Android bundle's keys are copied into the desktop one. */
@Suppress("DEPRECATION")
fun NavController.navigateWithEntry(
    node: NavDestination,
    args: android.os.Bundle?,
    entry: NavBackStackEntry,
    restored: List<NavBackStackEntry>,
) {
    val finalArgs = args?.let { b -> androidx.core.bundle.bundleOf(*b.keySet().map { it to b.get(it) }.toTypedArray()) }
    hidden("addEntryToBackStack", node, finalArgs, entry, restored)
}

/** popEntryFromBackStack(popUpTo, saveState, savedState). */
fun NavController.updateEntry(entry: NavBackStackEntry, saveState: Boolean, savedState: ArrayDeque<*>) {
    hidden("popEntryFromBackStack", entry, saveState, savedState)
}

@Suppress("UNCHECKED_CAST")
val NavController.visitedDestinations: Map<Int, String?>
    get() = NavController::class.java.getDeclaredField("backStackMap").apply { isAccessible = true }.get(this) as Map<Int, String?>
