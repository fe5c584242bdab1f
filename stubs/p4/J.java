// Facade: p4.J, a guava collection class the generated code touches only to read a static int (survey: low confidence).
package p4;

public final class J {
    public static final int s = 0;

    private J() {
    }
}
