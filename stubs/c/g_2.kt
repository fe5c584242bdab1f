/* Facade: c.g_2 is androidx.activity.compose.ManagedActivityResultLauncher (the value of W2.t_2.j0). */
@file:Suppress("ClassName")

package c

typealias g_2 = androidx.activity.compose.ManagedActivityResultLauncher<*, *>
