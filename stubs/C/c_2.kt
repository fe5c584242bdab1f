/* Facade: C.c_2(percent) is androidx.compose.foundation.shape.PercentCornerSize, CornerSize(percent). */
@file:Suppress("ClassName", "FunctionName")

package C

import androidx.compose.foundation.shape.CornerSize

fun c_2(percent: Int): CornerSize = CornerSize(percent)
