// Facade: q.i_2, an R8 outline of one hashCode() step: (Integer.hashCode(value) + acc) * factor.
package q;

public final class i_2 {
    private i_2() {
    }

    public static int a(int value, int acc, int factor) {
        return (Integer.hashCode(value) + acc) * factor;
    }
}
