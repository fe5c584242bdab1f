// Facade: the name the decompiled sources give kotlin.io.CloseableKt (closeFinally after use {}).
package app.voicenote.ui;

import java.io.Closeable;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
