/* Facade: K3.a_2, an R8 merge of material-icons getters: S Icons.Filled.CheckCircle (the checked mark). */
@file:Suppress("ClassName")

package K3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic
    fun S(): ImageVector = Icons.Filled.CheckCircle
}
