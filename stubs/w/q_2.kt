/* Facade: w.q_2 is androidx.compose.foundation.layout.BoxWithConstraintsScope; a() its maxWidth as a raw dp value. */
@file:Suppress("ClassName")

package w

import androidx.compose.foundation.layout.BoxWithConstraintsScope

typealias q_2 = BoxWithConstraintsScope

/** getMaxWidth(), the Dp's raw value. */
fun BoxWithConstraintsScope.a(): Float = maxWidth.value
