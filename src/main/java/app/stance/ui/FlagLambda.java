/*
 * Composable body that renders a toggle from the stored enabled flag and onToggle callback.
 * Variant 0 uses PersonaIntelView.IntelToggle and every other variant uses
 * ArchiveChatScreen.WebSearchToggle. Both branches take the composer from the first argument, pass
 * changed | 1 through P.d_2.X, and return Unit.
 */
package app.stance.ui;

import kotlin.Unit;

import app.chat.ui.ArchiveChatScreen;

import persona.PersonaIntelView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlagLambda implements Function2 {
    public final int variant;
    public final boolean enabled;
    /**
     * This class only passes the callback to the toggle composables and never calls it itself.
     */
    public final Function0 onToggle;
    public final int changed;

    public FlagLambda(boolean enabled, Function0 onToggle, int changed, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object m, Object i) {
        int variant = this.variant;
        P.m_2 composer = (P.m_2) m;
        ((Integer) i).intValue();
        switch (variant) {
            case 0:
                {
                    int flags = P.d_2.X(changed | 1);
                    PersonaIntelView.IntelToggle(enabled, onToggle, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = P.d_2.X(changed | 1);
                    ArchiveChatScreen.WebSearchToggle(enabled, onToggle, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
