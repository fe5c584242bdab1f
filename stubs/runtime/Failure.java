// Facade: the name the decompiled sources give kotlin.Result.Failure (a failed result held as a value).
// Java can neither name that internal Kotlin class as an alias nor extend it, so this holds the
// exception the same way; coroutines.CoroutineUtils.createFailure makes it.
package runtime;

/**
 * Unlike kotlin.Result.Failure, this has no equals, hashCode or toString of its own.
 */
public final class Failure implements java.io.Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
