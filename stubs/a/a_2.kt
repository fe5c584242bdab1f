/* Facade: a.a_2, an R8 merge of material-icons getters: o Icons.Filled.Add, p Icons.AutoMirrored.Filled.KeyboardArrowRight,
 * v Icons.Outlined.RadioButtonUnchecked (an unselected row); d the cached AutoMirrored.Filled.ArrowBack (ArrowBackKt's _arrowBack). */
@file:Suppress("ClassName")

package a

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.RadioButtonUnchecked
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmField
    var d: ImageVector? = null

    @JvmStatic
    fun o(): ImageVector = Icons.Filled.Add

    @JvmStatic
    fun p(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight

    @JvmStatic
    fun v(): ImageVector = Icons.Outlined.RadioButtonUnchecked
}
