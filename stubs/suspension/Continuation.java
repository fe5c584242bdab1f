// Facade: a name the decompiled sources give kotlin.coroutines.Continuation (the completion a SuspendLambda body takes).
package suspension;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
