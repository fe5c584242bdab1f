/*
 * Composable body that re-invokes PersonaIntelView.IntelChip with the stored value and with flags
 * derived from changed.
 */
package app.stance.ui;

import kotlin.Unit;

import persona.PersonaIntelView;
import kotlin.jvm.functions.Function2;

public final class ChipRenderLambda implements Function2 {
    public final int value;
    public final int changed;

    public ChipRenderLambda(int value, int changed) {
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object m, Object i) {
        P.m_2 composer = (P.m_2) m;
        ((Integer) i).getClass();
        // Bit 0 of changed is set before the value goes through P.d_2.X; for example, changed 4
        // becomes X(5).
        int flags = P.d_2.X(changed | 1);
        PersonaIntelView.IntelChip(value, composer, flags);
        return Unit.INSTANCE;
    }
}
