/*
 * Facade: r0.f_2, an R8 merge of kotlinx.serialization's SerialDescriptorsKt and an icon getter:
 * N, the badge icon left of the templates tab's upload button (a guess: Icons.Outlined.Description).
 */
@file:Suppress("ClassName")

package r0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Description
import androidx.compose.ui.graphics.vector.ImageVector

object f_2 {
    @JvmStatic
    fun N(): ImageVector = Icons.Outlined.Description
}
