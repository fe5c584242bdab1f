// Facade: the name the decompiled sources give R8's hashCode-step outline (a data class's hashCode):
// a(field, acc, 31) = (Integer.hashCode(field) + acc) * 31.
package q;

public final class i_2 {
    private i_2() {
    }

    public static int a(int field, int acc, int multiplier) {
        return (Integer.hashCode(field) + acc) * multiplier;
    }
}
