// Facade: another name for R8's StringBuilder outline (append a value and a suffix, then toString),
// which format.BlockUtils already stands for.
package A0;

public final class g0_2 {
    private g0_2() {
    }

    public static String j(StringBuilder sb, int value, String suffix) {
        return format.BlockUtils.appendAndToString(sb, value, suffix);
    }
}
