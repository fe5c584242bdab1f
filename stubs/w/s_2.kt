/* Facade: w.s_2 is androidx.compose.ui.layout.MeasurePolicy (ColumnMeasurePolicy), the value of w.r_2.a. */
@file:Suppress("ClassName")

package w

typealias s_2 = androidx.compose.ui.layout.MeasurePolicy
