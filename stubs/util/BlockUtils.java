// Facade: util.BlockUtils is R8's synthetic StringBuilder outline of data-class toString (app/theme):
// appends value, label, value, label in turn.
package util;

public final class BlockUtils {
    private BlockUtils() {
    }

    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }
}
