/* Facade: vector.LineTo is androidx.compose.ui.graphics.vector.PathNode.LineTo. */
package vector

typealias LineTo = androidx.compose.ui.graphics.vector.PathNode.LineTo
