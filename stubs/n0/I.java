// Facade: n0.I, the name the Java lambdas give androidx.compose.ui.graphics.vector.VectorKt; a is DefaultFillType
// (PathFillType.NonZero, whose value is 0; the library keeps the value private).
package n0;

public final class I {
    public static final int a = 0;

    private I() {
    }
}
