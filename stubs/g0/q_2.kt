/* Facade: g0.q_2 is androidx.compose.ui.focus.FocusRequester (g0.q_2() makes one). */
@file:Suppress("ClassName")

package g0

typealias q_2 = androidx.compose.ui.focus.FocusRequester
