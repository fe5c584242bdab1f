// Facade: A0.g0_2, an R8 string-building outline (the tail of a data class's toString()).
package A0;

public final class g0_2 {
    private g0_2() {
    }

    public static String j(StringBuilder sb, int value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }
}
