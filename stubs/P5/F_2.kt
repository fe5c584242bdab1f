/*
 * Facade: P5.F_2, an R8 merge of static helpers: y is androidx.compose.ui.unit.TextUnitKt.getSp(Int)
 * (raw packed value), j is dagger.internal.Preconditions.checkBuilderRequirement, p is
 * androidx.compose.runtime's StateFlow.collectAsState() (written (flow, composer)).
 */
@file:Suppress("ClassName")

package P5

import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.sp
import facade.composeValue
import kotlinx.coroutines.flow.StateFlow
import dagger.internal.Preconditions

object F_2 {
    @JvmStatic
    fun y(value: Int): Long = facade.raw(value.sp)

    @JvmStatic
    fun <T> j(requirement: T, clazz: Class<T>) = Preconditions.checkBuilderRequirement(requirement, clazz)

    @JvmStatic
    fun <T> p(flow: StateFlow<T>, composer: P.m_2): P.f0_2<T> = P.facadeState(composeValue(composer) { flow.collectAsState() })
}
