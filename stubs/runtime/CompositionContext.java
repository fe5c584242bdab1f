// Facade: runtime.CompositionContext is the composer's current CompositionLocalMap as the decompiled Java holds
// it (node.ComposeNodeOps.SET_LOCALS hands locals on to the node).
package runtime;

import androidx.compose.runtime.CompositionLocalMap;

public final class CompositionContext {
    public final CompositionLocalMap locals;

    public CompositionContext(CompositionLocalMap locals) {
        this.locals = locals;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompositionContext && locals.equals(((CompositionContext) other).locals);
    }

    @Override
    public int hashCode() {
        return locals.hashCode();
    }
}
