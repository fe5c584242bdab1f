/*
 * Wraps a SummarySection and a MutableState, and on invoke writes the section into that state.
 */
package app.summary;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import com.selrivel.deal.data.model.SummarySection;

import kotlin.jvm.functions.Function0;

/**
 * Stores a chosen {@link SummarySection} in a {@link MutableState}.
 */
public final class SetSectionAction implements Function0 {
    public final int index;
    public final SummarySection section;
    /**
     * The target state, typed raw. invoke stores the section object itself without conversion.
     */
    public final MutableState state;

    public SetSectionAction(SummarySection section, MutableState state, int index) {
        this.index = index;
        this.section = section;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both branches perform the same write, so any index gives the same result.
        switch (index) {
            case 0:
                state.setValue(section);
                return Unit.INSTANCE;
            default:
                state.setValue(section);
                return Unit.INSTANCE;
        }
    }
}
