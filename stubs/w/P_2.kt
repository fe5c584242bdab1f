/* Facade: w.P_2 is androidx.compose.foundation.layout.PaddingValues (LazyColumn's contentPadding). */
@file:Suppress("ClassName")

package w

typealias P_2 = androidx.compose.foundation.layout.PaddingValues
