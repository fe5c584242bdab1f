/*
 * Deferred composable call that holds a text, a kind and flags. When it is invoked with a composer
 * and an int, it draws that text with one of five composables, chosen by kind. The int argument is
 * unboxed but not passed on; the recomposition value comes from the stored flags instead.
 */
package app.report;

import app.screens.Captions;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DispatchFunction implements Function2 {

    /**
     * 0 draws a status message, 1 an archive message, 2 a summary label, 3 quote text, and any
     * other value a caption.
     */
    public final int kind;
    public final String text;
    public final int flags;

    public DispatchFunction(int flags, int kind, String text) {
        this.kind = kind;
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        P.m_2 composer = (P.m_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // The stored flags get bit 0 ORed in before P.d_2.X; every branch repeats this
                // step before it calls its composable.
                int changed = P.d_2.X(this.flags | 1);
                DocumentPreviewScreens.StatusMessage(this.text, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed2 = P.d_2.X(this.flags | 1);
                app.files.ArchiveUi.drawMessage(this.text, composer, changed2);
                return Unit.INSTANCE;
            case 2:
                int changed3 = P.d_2.X(this.flags | 1);
                app.summary.SummaryWidgets.SummaryLabel(this.text, composer, changed3);
                return Unit.INSTANCE;
            case 3:
                int changed4 = P.d_2.X(this.flags | 1);
                app.input.LetterQuoteView.QuoteText(this.text, composer, changed4);
                return Unit.INSTANCE;
            // Negative or out-of-range kinds also land here; for example, kind 7 or -1 draws a
            // caption.
            default:
                int changed5 = P.d_2.X(this.flags | 1);
                Captions.Caption(this.text, composer, changed5);
                return Unit.INSTANCE;
        }
    }
}
