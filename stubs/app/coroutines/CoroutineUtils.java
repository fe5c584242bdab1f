// Facade: the name the recording coroutines give kotlin.ResultKt (throwOnFailure at the top of invokeSuspend).
package app.coroutines;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
