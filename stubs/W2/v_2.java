// Facade: the minified name W2.v_2 (R8-merged helpers); e is kotlin.io.CloseableKt.closeFinally, l0 Guava's
// Strings.lenientFormat; g is a static Context-taking factory the survey could not identify (its only
// caller, SecureComponentFactory id 4, is never built), so it refuses rather than guess a value.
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

    public static Object g(android.content.Context context) {
        throw new UnsupportedOperationException("W2.v_2.g: unidentified Context factory");
    }
}
