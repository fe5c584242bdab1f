// Facade: node.KeyHashSetter is ComposeUiNode.SetCompositeKeyHash, a Function2 (node, hash).
package node;

public interface KeyHashSetter extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
