// Facade: the name the recording coroutines give kotlin.io.CloseableKt (closeFinally after a use {} block).
package app.voicenote.ui;

import java.io.Closeable;

public final class FileCloser {
    private FileCloser() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
