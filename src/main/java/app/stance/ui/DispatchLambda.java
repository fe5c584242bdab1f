/*
 * Composable body that forwards a stored Modifier and changed flags to one of three composables
 * chosen by variant: 0 goes to IntelHeader, 1 goes to IntelFooter, and any other value goes to
 * r_2.c. The composer comes from the first argument, and each branch returns Unit.
 */
package app.stance.ui;

import kotlin.Unit;

import persona.PersonaIntelView;

import app.viewparent.r_2;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    /**
     * Chooses the target composable; any value other than 0 and 1, negatives included, goes to
     * r_2.c.
     */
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
                    // Every branch passes changed | 1 through P.d_2.X, so changed 6 becomes X(7)
                    // and changed 7 also becomes X(7).
                    int flags = P.d_2.X(changed | 1);
                    PersonaIntelView.IntelHeader(modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = P.d_2.X(changed | 1);
                    PersonaIntelView.IntelFooter(modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = P.d_2.X(changed | 1);
                    r_2.c(modifier, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
