package app.stance.ui;

import O5.G_2;

import persona.PersonaIntelView;

import app.viewparent.r_2;

/**
 * Routes a captured modifier to the header for variant 0, the footer for 1, and r_2.c for the
 * rest.
 */
public final class DispatchLambda implements c6.e_2 {
    public final int variant;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public DispatchLambda(androidx.compose.ui.Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object m, Object i) {
        int variant = this.variant;
        P.m_2 composer = (P.m_2) m;
        ((Integer) i).getClass();
        switch (variant) {
            case 0:
                {
                    int flags = P.d_2.X(changed | 1);
                    PersonaIntelView.IntelHeader(modifier, composer, flags);
                    return G_2.a;
                }
            case 1:
                {
                    int flags = P.d_2.X(changed | 1);
                    PersonaIntelView.IntelFooter(modifier, composer, flags);
                    return G_2.a;
                }
            default:
                {
                    int flags = P.d_2.X(changed | 1);
                    r_2.c(modifier, composer, flags);
                    return G_2.a;
                }
        }
    }
}
