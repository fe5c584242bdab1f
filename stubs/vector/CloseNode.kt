/* Facade: vector.CloseNode is androidx.compose.ui.graphics.vector.PathNode.Close; INSTANCE is the object. */
package vector

import androidx.compose.ui.graphics.vector.PathNode

object CloseNode {
    val INSTANCE: PathNode = PathNode.Close
}
