/*
 * Exposes one shared instance, created once when the class loads from a new C3.g_2 helper and the
 * main looper; the instance stores only the helper.
 */
package app.core2;

import android.os.Looper;

public final class MainThreadHandler {

    public static final MainThreadHandler INSTANCE;
    public final C3.g_2 helper;

    static {
        C3.g_2 defaultHelper = new C3.g_2(4);
        Looper mainLooper = Looper.getMainLooper();
        INSTANCE = new MainThreadHandler(defaultHelper, mainLooper);
    }

    public MainThreadHandler(C3.g_2 helper, Looper looper) {
        this.helper = helper;
    }
}
