// Facade: a name the decompiled sources give kotlin.coroutines.Continuation (the completion a SuspendLambda body takes).
package coroutines;

public interface CompletionContinuation extends kotlin.coroutines.Continuation<Object> {
}
