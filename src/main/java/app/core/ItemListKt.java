/*
 * Emits one layout node for each range in a list. Each node gets a shared measure policy, the
 * composer's current locals, the composite key hash and a materialized empty modifier, and is then
 * filled by calling the range's content function on the slice of text that the range covers. The
 * loop runs inside a restart group, and on exit a restart lambda is stored so the scope can run
 * again with the same arguments.
 */
package app.core;

import basics.KeyPair;
import collections.EmptyLists;
import functions.TernaryFunction;
import helpers.BoolHashUtils;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import lambdas.RestartLambda;
import modifier.ComposedModifier;
import modifier.Modifier;
import modifier.ModifierCompanion;
import node.ComposeNodeOps;
import node.KeyHashSetter;
import node.NodeFactory;
import node.UiNode;
import runtime.ComposeUpdater;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionContext;
import runtime.RecomposeScope;
import text.AnnotatedString;
import text.Range;

public abstract class ItemListKt {
    /**
     * A pair of two empty lists, set once in the static initializer.
     */
    public static final KeyPair DefaultPair;

    public static final void Items(AnnotatedString text, List texts, Composer composer, int changed) {
        ContentMeasurePolicy measurePolicy;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1794596951);
        int dirty;
        // When the caller's flags leave both low bits clear, the composer compares the text
        // itself: 4 marks it changed, 2 marks it unchanged.
        if ((changed & 6) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The list gets the same treatment in bits 16 and 32. Masking with 19 yields 18 only when
        // both arguments are unchanged (2 | 16), so the loop is skipped. A changed text gives 4 |
        // 16, which masks to 16, and the nodes are emitted again.
        if (((((changed & 0x30) == 0) ? dirty | (impl.changedInstance(texts) ? 32 : 16) : dirty) & 19) == 18 && impl.skipping()) {
            impl.skipToGroupEnd();
        } else {
            int size = texts.size();
            for (int i = 0; i < size; i++) {
                Range range = (Range) texts.get(i);
                TernaryFunction content = (TernaryFunction) range.item;
                measurePolicy = ContentMeasurePolicy.INSTANCE;
                ModifierCompanion modifier = Modifier.Companion;
                int compositeKeyHash = impl.getCompositeKeyHash();
                CompositionContext scope = impl.currentLocals();
                Modifier materialized = ComposedModifier.materialize(impl, modifier);
                UiNode.Companion.getClass();
                NodeFactory factory = ComposeNodeOps.CONSTRUCTOR;
                impl.startNode();
                // A node is built from the factory only while inserting; otherwise the existing
                // node in the slot is reused.
                if (impl.getInserting()) {
                    impl.createNode(factory);
                } else {
                    impl.useNode();
                }
                ComposeUpdater.set(impl, ComposeNodeOps.SET_MEASURE_POLICY, measurePolicy);
                ComposeUpdater.set(impl, ComposeNodeOps.SET_LOCALS, scope);
                KeyHashSetter keyHashSetter = ComposeNodeOps.SET_KEY_HASH;
                // The key hash is written only for a new node or when the remembered hash differs.
                if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), compositeKeyHash)) {
                    BoolHashUtils.updateKeyHash(compositeKeyHash, impl, compositeKeyHash, keyHashSetter);
                }
                ComposeUpdater.set(impl, ComposeNodeOps.SET_MODIFIER, materialized);
                // Start and end index into the text, and the content receives only the plain
                // string of that slice.
                AnnotatedString segment = text.subSequence(range.start, range.end);
                content.invoke(segment.text, impl, 0);
                // Closes the node opened by startNode, so every iteration leaves the composer at
                // the same depth.
                impl.end(true);
            }
        }
        RecomposeScope restartScope = impl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new RestartLambda(changed, 1, text, texts);
        }
    }

    static {
        DefaultPair = new KeyPair(EmptyLists.INSTANCE, EmptyLists.INSTANCE);
    }
}
