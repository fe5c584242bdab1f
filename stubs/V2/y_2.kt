/*
 * Facade: V2.y_2 is androidx.navigation.NavDeepLink; c() is its module-internal
 * getArgumentsNames (the uri pattern's argument names), reached through its JVM name.
 */
@file:Suppress("ClassName")

package V2

import androidx.navigation.NavDeepLink

typealias y_2 = NavDeepLink

@Suppress("UNCHECKED_CAST")
fun NavDeepLink.c(): List<String> =
    NavDeepLink::class.java.getMethod("getArgumentsNames\$navigation_common").invoke(this) as List<String>
