/* Facade: layoutkit.RowPolicies is androidx.compose.foundation.layout.RowKt (w.U_2): rowMeasurePolicy. */
package layoutkit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object RowPolicies {
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: P.m_2, changed: Int): MeasurePolicy =
        w.U_2.a(arrangement, alignment, composer, changed)
}
