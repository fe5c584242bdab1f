/*
 * Facade: b0.p_2 is androidx.compose.ui.Modifier.Node (the base class of app/input/KeyInputNode).
 */
@file:Suppress("ClassName")

package b0

typealias p_2 = androidx.compose.ui.Modifier.Node
