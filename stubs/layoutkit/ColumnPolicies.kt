/* Facade: layoutkit.ColumnPolicies is androidx.compose.foundation.layout.ColumnKt (w.r_2): columnMeasurePolicy. */
package layoutkit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object ColumnPolicies {
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: P.m_2, changed: Int): MeasurePolicy =
        w.r_2.a(arrangement, alignment, composer, changed)
}
