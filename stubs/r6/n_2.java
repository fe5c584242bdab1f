// Facade: r6.n_2 is kotlinx.coroutines.CompletedExceptionally (internal to kotlinx-coroutines): a
// completion state holding a failure; a is its cause. One made here is the library's kind, so the job
// machinery treats it as a failed completion.
package r6;

public class n_2 extends kotlinx.coroutines.CompletedExceptionally {
    public final Throwable a;

    public n_2(Throwable cause, boolean handled) {
        super(cause, handled);
        this.a = cause;
    }
}
