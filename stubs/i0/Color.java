// Facade: i0.Color, the name the Java lambdas give androidx.compose.ui.graphics.Color (raw packed values); b is Black.
package i0;

public final class Color {
    public static final long b = x_2.a();

    private Color() {
    }
}
