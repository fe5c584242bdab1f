// Facade: the minified name r6.Y_2 of kotlinx.coroutines.Job (Java users); d(cause) is cancel(cause). r6.v_2.q
// (launch) gives its job under this name.
package r6;

public interface Y_2 extends kotlinx.coroutines.Job {
    default void d(java.util.concurrent.CancellationException cause) {
        cancel(cause);
    }
}
