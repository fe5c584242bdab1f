/* Facade: K.a_2, an R8 merge of material-icons getters and caches: c the cached Outlined.KeyboardArrowUp (KeyboardArrowUpKt's _keyboardArrowUp); n is the stance option's icon (Icons.Outlined.Person). */
@file:Suppress("ClassName")

package K

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic
    fun n(): ImageVector = Icons.Outlined.Person

    /**
     * Nothing in this stub fills c, so it stays null until assigned, unlike the library's
     * KeyboardArrowUp getter, which builds the icon and caches it on first use.
     */
    @JvmField
    var c: ImageVector? = null
}
