// Facade: i0.ColorKt, the name the Java lambdas give androidx.compose.ui.graphics.ColorKt; d is Color(argb), raw (i0.g0_2.d).
package i0;

public final class ColorKt {
    private ColorKt() {
    }

    public static long d(long argb) {
        return g0_2.d(argb);
    }
}
