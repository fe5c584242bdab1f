/* Facade: shapes.RoundedShapes is androidx.compose.foundation.shape.RoundedCornerShapeKt: rounded(size) is RoundedCornerShape(size.dp). */
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object RoundedShapes {
    fun rounded(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)
}
