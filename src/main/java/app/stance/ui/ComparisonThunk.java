package app.stance.ui;

import O5.G_2;

/**
 * Click thunk that reports target through onChange.
 */
public final class ComparisonThunk implements c6.a_2 {
    public final int current;
    public final int target;
    public final c6.c_2 onChange;

    public ComparisonThunk(int current, int target, c6.c_2 onChange) {
        this.current = current;
        this.target = target;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke() {
        int current = this.current;
        int target = this.target;
        // notifies only when the target differs from the current value
        if (current != target) {
            Integer value = target;
            onChange.invoke(value);
        }
        return G_2.a;
    }
}
