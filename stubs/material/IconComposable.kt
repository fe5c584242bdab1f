/* Facade: material.IconComposable is androidx.compose.material3.IconKt (M.a0_2.b): icon(imageVector, description, modifier, tint, composer, changed, default). */
package material

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object IconComposable {
    fun icon(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: P.m_2,
        changed: Int, default: Int,
    ) = M.a0_2.b(imageVector, contentDescription, modifier, tint, composer, changed, default)
}
