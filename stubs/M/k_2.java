// Facade: M.k_2 is LazyLayout's restart lambda (LazyLayoutKt's LazyLayout$4, R8 merged-class selector 5),
// made with (itemProvider, modifier, prefetchState, measurePolicy, changed): it recomposes LazyLayout.
package M;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class k_2 implements Function2<Object, Object, Unit> {
    private final Function0<?> itemProvider;
    private final androidx.compose.ui.Modifier modifier;
    private final androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState prefetchState;
    private final Function2<?, ?, ?> measurePolicy;
    private final int changed;

    /**
     * selector is not stored: whatever merged case it names, this stub recomposes only LazyLayout,
     * using the captured arguments and changed.
     */
    public k_2(Function0<?> itemProvider, androidx.compose.ui.Modifier modifier,
            androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState prefetchState,
            Function2<?, ?, ?> measurePolicy, int changed, int selector) {
        this.itemProvider = itemProvider;
        this.modifier = modifier;
        this.prefetchState = prefetchState;
        this.measurePolicy = measurePolicy;
        this.changed = changed;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object composer, Object force) {
        androidx.compose.foundation.lazy.layout.LazyLayoutKt.LazyLayout(
                (Function0<? extends androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider>) itemProvider,
                modifier, prefetchState,
                (Function2<? super androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope,
                        ? super androidx.compose.ui.unit.Constraints,
                        ? extends androidx.compose.ui.layout.MeasureResult>) measurePolicy,
                P.ComposerKt.unwrap(composer), P.d_2.X(changed | 1), 0);
        return Unit.INSTANCE;
    }
}
