// Helper for the t0.C_2 facade: AwaitPointerEventScope.awaitPointerEvent called with its continuation, as
// compiled code calls it (Kotlin allows the call only on the scope's own receiver).
package t0;

final class PointerScopes {
    private PointerScopes() {
    }

    static Object awaitPointerEvent(androidx.compose.ui.input.pointer.AwaitPointerEventScope scope,
            androidx.compose.ui.input.pointer.PointerEventPass pass,
            kotlin.coroutines.Continuation<? super androidx.compose.ui.input.pointer.PointerEvent> continuation) {
        return scope.awaitPointerEvent(pass, continuation);
    }
}
