/*
 * Predicate that is true for destinations whose id is not yet a key in the controller's
 * visitedDestinations map.
 */
package app.nav

import androidx.navigation.NavDestination

class UnvisitedDestinationFilter(val controller: BackStackController, val kind: Int) : (Any?) -> Any? {
    override fun invoke(o1: Any?): Any? {
        val dest = o1 as NavDestination
        return !controller.visitedDestinations.containsKey(dest.id)
    }
}
