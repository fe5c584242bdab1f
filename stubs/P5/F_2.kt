/*
 * Facade: P5.F_2, an R8 merge of static helpers: y is androidx.compose.ui.unit.TextUnitKt.getSp(Int)
 * (raw packed value), j is dagger.internal.Preconditions.checkBuilderRequirement, p is
 * androidx.compose.runtime's StateFlow.collectAsState() (written (flow, composer)), g an app text composable:
 * Text(text, modifier, style) (written with the composer, changed and default mask).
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
    fun g(text: String, modifier: androidx.compose.ui.Modifier?, style: androidx.compose.ui.text.TextStyle?, composer: P.m_2, @Suppress("UNUSED_PARAMETER") changed: Int, default: Int) =
        facade.composeContent(composer) {
            androidx.compose.material3.Text(
                text,
                modifier = if (facade.given(default, 1) && modifier != null) modifier else androidx.compose.ui.Modifier,
                style = if (facade.given(default, 2) && style != null) style else androidx.compose.material3.LocalTextStyle.current,
            )
        }

    @JvmStatic
    fun <T> p(flow: StateFlow<T>, composer: P.m_2): P.f0_2<T> = P.facadeState(composeValue(composer) { flow.collectAsState() })
}
