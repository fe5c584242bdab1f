/* Facade: V2.L_2 is androidx.navigation.NavHostController. */
@file:Suppress("ClassName")

package V2

typealias L_2 = androidx.navigation.NavHostController
