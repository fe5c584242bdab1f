/* Facade: P.l0_2 is androidx.compose.runtime.MutableIntState (Kotlin users); j() its intValue. */
@file:Suppress("ClassName")

package P

import androidx.compose.runtime.MutableIntState

typealias l0_2 = MutableIntState

/** getIntValue(). */
fun MutableIntState.j(): Int = intValue
