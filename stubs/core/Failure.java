// Facade: the name the decompiled sources give kotlin.Result.Failure, the value stdlib.CoroutineUtils.createFailure
// makes. kotlin.Result.Failure is final, so this is the same holder under the decompiled name;
// stdlib.CoroutineUtils.throwOnFailure throws its exception.
package core;

/**
 * Unlike kotlin.Result.Failure, no equals, hashCode or toString.
 */
public final class Failure implements java.io.Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
