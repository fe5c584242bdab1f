/*
 * Deferred composable call that pairs a tag string with a no-argument callback. When it is invoked
 * with a composer, it draws one of four composables, chosen by kind.
 */
package app.report;

import app.screens.ActionRows;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TagActionFunction implements Function2 {

    /**
     * 0 draws the external-open bar, 1 the generation-failed view, 2 the archive dialog header,
     * and any other value an action row.
     */
    public final int kind;
    public final String tag;
    public final Function0 callback;
    public final int flags;

    /**
     * Parameter order differs from DispatchFunction: here kind comes last, after tag, callback and
     * flags.
     */
    public TagActionFunction(String tag, Function0 callback, int flags, int kind) {
        this.kind = kind;
        this.tag = tag;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        P.m_2 composer = (P.m_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Each branch forms the changed value the same way, from the stored flags with bit
                // 0 set, through P.d_2.X.
                int changed = P.d_2.X(this.flags | 1);
                DocumentPreviewScreens.OpenExternalBar(this.tag, this.callback, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed2 = P.d_2.X(this.flags | 1);
                DocumentPreviewScreens.GenerationFailed(this.tag, this.callback, composer, changed2);
                return Unit.INSTANCE;
            case 2:
                int changed3 = P.d_2.X(this.flags | 1);
                app.files.ArchiveUi.drawDialogHeader(this.tag, this.callback, composer, changed3);
                return Unit.INSTANCE;
            // Any unmatched kind lands here; for example, kind 5 or -1 draws ActionRows.ActionRow.
            default:
                int changed4 = P.d_2.X(this.flags | 1);
                ActionRows.ActionRow(this.tag, this.callback, composer, changed4);
                return Unit.INSTANCE;
        }
    }
}
