// Facade: the minified name S5.d_2 of kotlin.coroutines.Continuation (the completion a suspend body takes).
package S5;

public interface d_2 extends kotlin.coroutines.Continuation<Object> {
}
