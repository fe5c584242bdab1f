// Facade: the name the decompiled sources give kotlin.NoWhenBranchMatchedException.
package common;

public class NoWhenBranchException extends kotlin.NoWhenBranchMatchedException {
    public NoWhenBranchException() {
        super();
    }
}
