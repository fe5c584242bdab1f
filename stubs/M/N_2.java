// Facade: the minified name M.N_2 of androidx.compose.material3.TypographyKt; a is LocalTypography.
package M;

public final class N_2 {
    public static final androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.material3.Typography> a =
            androidx.compose.material3.TypographyKt.getLocalTypography();

    private N_2() {
    }
}
