/*
 * Facade: P5.F_2, an R8 merge of static helpers: y is androidx.compose.ui.unit.TextUnitKt.getSp(Int)
 * (raw packed value), j is dagger.internal.Preconditions.checkBuilderRequirement.
 */
@file:Suppress("ClassName")

package P5

import androidx.compose.ui.unit.sp
import dagger.internal.Preconditions

object F_2 {
    @JvmStatic
    fun y(value: Int): Long = facade.raw(value.sp)

    @JvmStatic
    fun <T> j(requirement: T, clazz: Class<T>) = Preconditions.checkBuilderRequirement(requirement, clazz)
}
