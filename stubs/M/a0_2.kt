/*
 * Facade: M.a0_2 is androidx.compose.material3.IconKt; b is Icon(imageVector, contentDescription, modifier,
 * tint (raw)) in its compiled form (…, composer, changed, default), the mask choosing the library's defaults.
 */
@file:Suppress("ClassName")

package M

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import facade.color
import facade.composeContent
import facade.given

object a0_2 {
    @JvmStatic
    fun b(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: P.m_2,
        changed: Int, default: Int,
    ) = composeContent(composer) {
        Icon(
            imageVector, contentDescription,
            if (given(default, 2)) modifier!! else Modifier,
            if (given(default, 3)) color(tint) else LocalContentColor.current,
        )
    }
}
