/*
 * Facade: modifier.ModifierNodeBase and modifier.ModifierNode are androidx.compose.ui.Modifier.Node (app/draw).
 */
package modifier

typealias ModifierNodeBase = androidx.compose.ui.Modifier.Node
