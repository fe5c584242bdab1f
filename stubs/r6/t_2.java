// Facade: the minified name r6.t_2 of kotlinx.coroutines.CoroutineScope (the scope a suspend body casts
// its first argument to); of() presents a real scope under this name.
package r6;

public interface t_2 extends kotlinx.coroutines.CoroutineScope {
    static t_2 of(kotlinx.coroutines.CoroutineScope scope) {
        return scope::getCoroutineContext;
    }
}
