package app.report;

public final class ExportOptionsFunction implements c6.e_2 {

    public final String title;
    public final boolean enabled;
    public final boolean locked;
    public final c6.a_2 onClick;
    public final c6.a_2 onLongClick;
    public final c6.a_2 onDismiss;
    public final int flags;

    public ExportOptionsFunction(String str, boolean z, boolean z2, c6.a_2 onClick, c6.a_2 onLongClick, c6.a_2 onDismiss, int i) {
        this.title = str;
        this.enabled = z;
        this.locked = z2;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        P.m_2 composer = (P.m_2) obj;
        ((Integer) obj2).intValue();
        int changed = P.d_2.X(this.flags | 1);
        DocumentPreviewScreens.ResultActions(this.title, this.enabled, this.locked, this.onClick, this.onLongClick, this.onDismiss, composer, changed);
        return O5.G_2.a;
    }
}
