// Facade: node.ComposeNodeOps is androidx.compose.ui.node.ComposeUiNode.Companion: CONSTRUCTOR and the SET_*
// setters handed to createNode and Updater.set; SET_LOCALS and SET_MODIFIER take the runtime.CompositionContext
// and modifier.Modifier wrappers and hand on the library values.
package node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("unchecked")
public final class ComposeNodeOps {
    private static final ComposeUiNode.Companion NODE = ComposeUiNode.Companion;

    public static final NodeFactory CONSTRUCTOR = () -> NODE.getConstructor().invoke();

    public static final Function2<Object, Object, Object> SET_MEASURE_POLICY =
            (Function2<Object, Object, Object>) (Function2<?, ?, ?>) NODE.getSetMeasurePolicy();

    public static final Function2<Object, Object, Object> SET_LOCALS = (node, locals) ->
            NODE.getSetResolvedCompositionLocals().invoke((ComposeUiNode) node,
                    ((runtime.CompositionContext) locals).locals);

    public static final Function2<Object, Object, Object> SET_MODIFIER = (node, modifier) ->
            NODE.getSetModifier().invoke((ComposeUiNode) node, ((modifier.Modifier) modifier).value);

    public static final KeyHashSetter SET_KEY_HASH = (node, hash) ->
            ((Function2<Object, Object, Object>) (Function2<?, ?, ?>) NODE.getSetCompositeKeyHash()).invoke(node, hash);

    private ComposeNodeOps() {
    }
}
