/* Facade: shapes.RoundedShapes is androidx.compose.foundation.shape.RoundedCornerShapeKt (C.e_2): rounded(size) is RoundedCornerShape(size.dp). */
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape

object RoundedShapes {
    fun rounded(size: Float): RoundedCornerShape = C.e_2.a(size)
}
