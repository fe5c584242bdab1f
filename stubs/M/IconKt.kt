/* Facade: M.IconKt, the name the Java lambdas give androidx.compose.material3.IconKt; b hands on to M.a0_2.b (Icon(imageVector, …)). */
@file:Suppress("ClassName")

package M

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object IconKt {
    @JvmStatic
    fun b(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: P.m_2,
        changed: Int, default: Int,
    ) = a0_2.b(imageVector, contentDescription, modifier, tint, composer, changed, default)
}
