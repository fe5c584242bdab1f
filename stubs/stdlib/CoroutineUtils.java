// Facade: the name the decompiled sources give kotlin.ResultKt (throwOnFailure, createFailure); the
// failure value is core.Failure.
package stdlib;

import core.Failure;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static void throwOnFailure(Object result) {
        if (result instanceof Failure) {
            kotlin.ResultKt.throwOnFailure(kotlin.ResultKt.createFailure(((Failure) result).exception));
        }
        kotlin.ResultKt.throwOnFailure(result);
    }

    /**
     * Gives core.Failure, not Kotlin's Result.Failure, and only the throwOnFailure here turns that
     * back into a throw.
     */
    public static Object createFailure(Throwable exception) {
        return new Failure(exception);
    }
}
