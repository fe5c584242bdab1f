/*
 * Facade: V2.q_2 is androidx.navigation.NavController; a() is popBackStack(), b the navigation delegate
 * whose l(route, options) navigates (Y2.o_2).
 */
@file:Suppress("ClassName")

package V2

import androidx.navigation.NavController

typealias q_2 = NavController

fun NavController.a(): Boolean = popBackStack()

val NavController.b: Y2.o_2 get() = Y2.o_2(this)
