package app.report;

public final class ScaledFlagsFunction implements c6.e_2 {

    public final double ratio;
    public final int flags;

    public ScaledFlagsFunction(double d, int i) {
        this.ratio = d;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        P.m_2 composer = (P.m_2) obj;
        ((Integer) obj2).intValue();
        // OR-ing in 1 forces the "changed" bit before the flags are re-encoded for the recomposed
        // call.
        int changed = P.d_2.X(this.flags | 1);
        DocumentPreviewScreens.ConfidenceBadge(this.ratio, composer, changed);
        return O5.G_2.a;
    }
}
