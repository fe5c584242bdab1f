// Facade: the name the decompiled sources give kotlinx.coroutines.CoroutineScope (the receiver a
// suspend lambda casts its scope to); of() presents a real scope under this name.
package concurrent;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
    static CoroutineScope of(kotlinx.coroutines.CoroutineScope scope) {
        return scope::getCoroutineContext;
    }
}
