/* Facade: i0.o0_2 is androidx.compose.ui.graphics.SolidColor; o0_2(color) takes the raw packed colour. */
@file:Suppress("ClassName", "FunctionName")

package i0

import androidx.compose.ui.graphics.SolidColor

typealias o0_2 = SolidColor

fun o0_2(color: Long): SolidColor = SolidColor(facade.color(color))
