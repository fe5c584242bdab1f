/* Facade: K.a_2, an R8 merge of material-icons caches: c the cached Outlined.KeyboardArrowUp (KeyboardArrowUpKt's _keyboardArrowUp). */
@file:Suppress("ClassName")

package K

import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmField
    var c: ImageVector? = null
}
