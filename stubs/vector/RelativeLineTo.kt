/* Facade: vector.RelativeLineTo is androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo. */
package vector

typealias RelativeLineTo = androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
