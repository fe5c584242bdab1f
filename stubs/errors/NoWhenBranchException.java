// Facade: the name app/theme's Java files give kotlin.NoWhenBranchMatchedException.
package errors;

public class NoWhenBranchException extends kotlin.NoWhenBranchMatchedException {
    public NoWhenBranchException() {
        super();
    }
}
