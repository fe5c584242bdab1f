/* Facade: w.V_2 is androidx.compose.ui.layout.MeasurePolicy (RowMeasurePolicy), the value of w.U_2.a. */
@file:Suppress("ClassName")

package w

typealias V_2 = androidx.compose.ui.layout.MeasurePolicy
