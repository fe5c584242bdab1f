// Facade: runtime.ComposeUpdater is androidx.compose.runtime.Updater; set(composer, setter, value) is
// Updater.set: the node gets value through setter when it is new or the value differs from the remembered one.
package runtime;

import kotlin.jvm.functions.Function2;

public final class ComposeUpdater {
    private ComposeUpdater() {
    }

    public static void set(P.m_2 composer, Function2<?, ?, ?> setter, Object value) {
        P.d_2.T(composer, setter, value);
    }
}
