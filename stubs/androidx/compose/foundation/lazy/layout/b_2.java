// Facade: androidx.compose.foundation.lazy.layout.b_2 is LazyLayout's content lambda (LazyLayoutKt's
// LazyLayout$3, given the saveable state holder), made with (prefetchState, modifier, measurePolicy, the
// item provider's state). Its body is the library's own: it composes LazyLayout with the current provider.
package androidx.compose.foundation.lazy.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class b_2 implements Function3<Object, P.m_2, Integer, Unit> {
    private final LazyLayoutPrefetchState prefetchState;
    private final androidx.compose.ui.Modifier modifier;
    private final Function2<?, ?, ?> measurePolicy;
    private final androidx.compose.runtime.State<?> itemProvider;

    public b_2(LazyLayoutPrefetchState prefetchState, androidx.compose.ui.Modifier modifier,
            Function2<?, ?, ?> measurePolicy, androidx.compose.runtime.State<?> itemProvider) {
        this.prefetchState = prefetchState;
        this.modifier = modifier;
        this.measurePolicy = measurePolicy;
        this.itemProvider = itemProvider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object saveableStateHolder, P.m_2 composer, Integer changed) {
        LazyLayoutKt.LazyLayout(
                (Function0<? extends LazyLayoutItemProvider>) itemProvider.getValue(), modifier, prefetchState,
                (Function2<? super LazyLayoutMeasureScope, ? super androidx.compose.ui.unit.Constraints,
                        ? extends androidx.compose.ui.layout.MeasureResult>) measurePolicy,
                P.ComposerKt.unwrap(composer), 0, 0);
        return Unit.INSTANCE;
    }
}
