/*
 * Stand-in for scroll.ScrollContainerNode = foundation's ScrollableContainerNode (internal in the library): a
 * traversable node telling whether its scrolling is enabled.
 */
package scroll

interface ScrollContainerNode : androidx.compose.ui.node.TraversableNode {
    val enabled: Boolean
}
