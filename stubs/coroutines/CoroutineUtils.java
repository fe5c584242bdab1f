// Facade: the name the decompiled sources give kotlin.ResultKt (throwOnFailure, createFailure).
package coroutines;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The failed result as runtime.Failure, the name the callers test with instanceof. */
    public static Object createFailure(Throwable exception) {
        return new runtime.Failure(exception);
    }
}
