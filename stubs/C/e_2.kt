/* Facade: C.e_2 is androidx.compose.foundation.shape.RoundedCornerShapeKt; a is RoundedCornerShape(size: Dp). */
@file:Suppress("ClassName")

package C

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e_2 {
    @JvmStatic
    fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)
}
