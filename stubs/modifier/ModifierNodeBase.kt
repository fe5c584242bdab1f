/*
 * Facade: modifier.ModifierNodeBase and modifier.ModifierNode are androidx.compose.ui.Modifier.Node (app/draw,
 * dragdrop).
 */
package modifier

typealias ModifierNodeBase = androidx.compose.ui.Modifier.Node

typealias ModifierNode = androidx.compose.ui.Modifier.Node
