package app.stance.ui;

import O5.G_2;

import app.chat.ui.ArchiveChatScreen;

import persona.PersonaIntelView;

/**
 * Variant 0 draws IntelToggle; any other variant draws WebSearchToggle with the same flag and
 * handler.
 */
public final class FlagLambda implements c6.e_2 {
    public final int variant;
    public final boolean enabled;
    public final c6.a_2 onToggle;
    public final int changed;

    public FlagLambda(boolean enabled, c6.a_2 onToggle, int changed, int variant) {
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
                    return G_2.a;
                }
            default:
                {
                    int flags = P.d_2.X(changed | 1);
                    ArchiveChatScreen.WebSearchToggle(enabled, onToggle, composer, flags);
                    return G_2.a;
                }
        }
    }
}
