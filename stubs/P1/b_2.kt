/* Facade: P1.b_2 is androidx.lifecycle.viewmodel.CreationExtras.Empty; b is the object. */
@file:Suppress("ClassName")

package P1

import androidx.lifecycle.viewmodel.CreationExtras

object b_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
