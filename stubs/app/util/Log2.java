// Facade: app.util.Log2 is media3's Assertions (unserved); checkArgument hands on to Guava's
// Preconditions.checkArgument, which throws IllegalArgumentException the same way.
package app.util;

public final class Log2 {
    private Log2() {
    }

    public static void checkArgument(boolean expression) {
        com.google.common.base.Preconditions.checkArgument(expression);
    }
}
