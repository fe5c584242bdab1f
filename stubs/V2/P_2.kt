/* Facade: V2.P_2 is androidx.navigation.NavOptions. */
@file:Suppress("ClassName")

package V2

typealias P_2 = androidx.navigation.NavOptions
