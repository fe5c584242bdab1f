/*
 * Zero-argument function that, when invoked, passes a fixed value chosen by its variant to a
 * wrapped one-argument callback and returns Unit.
 */
package app.stance.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackThunk implements Function0 {
    public final int variant;
    public final Function1 callback;

    public CallbackThunk(int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Variants 0 and 1 both pass null, variant 2 passes the boxed integer 0, and every other
        // variant, negative ones included, passes the boxed integer 1.
        switch (variant) {
            case 0:
                {
                    callback.invoke(null);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    callback.invoke(null);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    callback.invoke(0);
                    return Unit.INSTANCE;
                }
            default:
                {
                    callback.invoke(1);
                    return Unit.INSTANCE;
                }
        }
    }
}
