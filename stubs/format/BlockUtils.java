// Facade: the name the decompiled sources give R8's StringBuilder outline (append a value and a suffix, then toString).
package format;

public final class BlockUtils {
    private BlockUtils() {
    }

    public static String appendAndToString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
