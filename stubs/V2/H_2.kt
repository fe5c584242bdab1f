/* Facade: V2.H_2 is androidx.navigation.NavGraphBuilder. */
@file:Suppress("ClassName")

package V2

typealias H_2 = androidx.navigation.NavGraphBuilder
