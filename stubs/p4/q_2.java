// Facade: the minified name p4.q_2 of com.google.common.collect.CollectPreconditions (package-private in guava);
// c = checkNonnegative.
package p4;

public final class q_2 {
    private q_2() {
    }

    public static int c(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
