// Facade: the minified name W2.v_2 (R8-merged helpers); e is kotlin.io.CloseableKt.closeFinally, l0 Guava's
// Strings.lenientFormat.
package W2;

import java.io.Closeable;

public final class v_2 {
    private v_2() {
    }

    public static void e(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static String l0(String template, Object... args) {
        return com.google.common.base.Strings.lenientFormat(template, args);
    }
}
