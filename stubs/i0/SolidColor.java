// Facade: i0.SolidColor, the name the Java lambdas give androidx.compose.ui.graphics.SolidColor, made with the raw
// packed colour; brush is the library's SolidColor (n0.e_2.a takes it as the fill).
package i0;

public final class SolidColor {
    public final androidx.compose.ui.graphics.SolidColor brush;

    public SolidColor(long color) {
        this.brush = O0_2Kt.o0_2(color);
    }
}
