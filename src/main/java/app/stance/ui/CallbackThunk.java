package app.stance.ui;

import O5.G_2;

/**
 * Zero-argument thunk that forwards a fixed value to callback: null for variants 0 and 1, 0 for 2,
 * and 1 for any other variant.
 */
public final class CallbackThunk implements c6.a_2 {
    public final int variant;
    public final c6.c_2 callback;

    public CallbackThunk(int variant, c6.c_2 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    callback.invoke(null);
                    return G_2.a;
                }
            case 1:
                {
                    callback.invoke(null);
                    return G_2.a;
                }
            case 2:
                {
                    Integer value = 0;
                    callback.invoke(value);
                    return G_2.a;
                }
            default:
                {
                    Integer value = 1;
                    callback.invoke(value);
                    return G_2.a;
                }
        }
    }
}
