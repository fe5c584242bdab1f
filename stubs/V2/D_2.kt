/* Facade: V2.D_2 is androidx.navigation.NavDestination. */
@file:Suppress("ClassName")

package V2

typealias D_2 = androidx.navigation.NavDestination
