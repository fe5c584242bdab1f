// Facade: node.NodeFactory is ComposeUiNode.Constructor, a Function0 making a layout node.
package node;

public interface NodeFactory extends kotlin.jvm.functions.Function0<Object> {
}
