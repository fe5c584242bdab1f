// Stand-in for material3's internal Switch ThumbNode, under the name the merged flow collector
// (app.core.ReportFlowHandler 6) gives it: a layout node that knows whether the thumb is pressed.
package material

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutModifierNode

abstract class SwitchThumbNode : Modifier.Node(), LayoutModifierNode {
    var isPressed = false
}
