/*
 * Deferred call that draws DocumentPreviewScreens.ConfidenceBadge for a stored double ratio, using
 * the composer it receives.
 */
package app.report;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScaledFlagsFunction implements Function2 {

    public final double ratio;
    public final int flags;

    public ScaledFlagsFunction(double ratio, int flags) {
        this.ratio = ratio;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        P.m_2 composer = (P.m_2) obj;
        ((Integer) obj2).intValue();
        // The stored flags with bit 0 set go through P.d_2.X to form the changed argument; the
        // second argument is not used for it.
        int changed = P.d_2.X(this.flags | 1);
        DocumentPreviewScreens.ConfidenceBadge(this.ratio, composer, changed);
        return Unit.INSTANCE;
    }
}
