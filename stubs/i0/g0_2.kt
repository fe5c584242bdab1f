/*
 * Facade: i0.g0_2, an R8 merge of androidx.compose.ui.graphics top-level functions: a RectangleShape,
 * d Color(argb) as the raw packed value the decompiled code keeps, i TransformOrigin(pivotX, pivotY).
 */
@file:Suppress("ClassName")

package i0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin

object g0_2 {
    @JvmField
    val a: Shape = RectangleShape

    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun i(pivotFractionX: Float, pivotFractionY: Float): TransformOrigin = TransformOrigin(pivotFractionX, pivotFractionY)
}
