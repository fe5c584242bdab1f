/* Facade: graphics.SolidBrush is androidx.compose.ui.graphics.SolidColor (i0.o0_2); SolidBrush(color) takes the raw packed colour. */
@file:Suppress("FunctionName")

package graphics

import androidx.compose.ui.graphics.SolidColor

typealias SolidBrush = SolidColor

fun SolidBrush(color: Long): SolidColor = i0.o0_2(color)
