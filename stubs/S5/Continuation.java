// Facade: S5.Continuation, a name the decompiled sources give kotlin.coroutines.Continuation.
package S5;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
