/*
 * Captured call to DocumentPreviewScreens.ResultActions. It keeps a title, two booleans, three
 * callbacks and flags, and replays them with the composer it is later given.
 */
package app.report;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ExportOptionsFunction implements Function2 {

    public final String title;
    public final boolean enabled;
    public final boolean locked;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final int flags;

    public ExportOptionsFunction(String title, boolean enabled, boolean locked, Function0 onClick, Function0 onLongClick, Function0 onDismiss, int flags) {
        this.title = title;
        this.enabled = enabled;
        this.locked = locked;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The changed value passed on comes from the stored flags with bit 0 set, through P.d_2.X,
        // not from the second argument.
        P.m_2 composer = (P.m_2) obj;
        ((Integer) obj2).intValue();
        int changed = P.d_2.X(this.flags | 1);
        // Arguments pass through in constructor order, so swapping two callbacks here would swap
        // their roles in ResultActions.
        DocumentPreviewScreens.ResultActions(this.title, this.enabled, this.locked, this.onClick, this.onLongClick, this.onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
