/*
 * Zero-argument callback that forwards target to onChange only when it differs from current, and
 * returns Unit either way.
 */
package app.stance.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComparisonThunk implements Function0 {
    /**
     * Both current and target are fixed at construction, so an instance makes the same decision on
     * every call.
     */
    public final int current;
    public final int target;
    public final Function1 onChange;

    public ComparisonThunk(int current, int target, Function1 onChange) {
        this.current = current;
        this.target = target;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke() {
        // notifies only when the target differs from the current value
        if (current != target) {
            onChange.invoke(target);
        }
        return Unit.INSTANCE;
    }
}
