/* Facade: x0.L_2 is androidx.compose.ui.layout.MeasurePolicy (the value of w.n_2.e). */
@file:Suppress("ClassName")

package x0

typealias L_2 = androidx.compose.ui.layout.MeasurePolicy
