// Facade: the name the decompiled sources give kotlinx.coroutines.CoroutineScope (the receiver a
// SuspendLambda body keeps; the asr bodies never use it).
package scope;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
