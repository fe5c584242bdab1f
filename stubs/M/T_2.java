// Facade: the minified name M.T_2 of androidx.compose.material3.ContentColorKt; a is LocalContentColor (as P.A_2).
package M;

public final class T_2 {
    public static final P.A_2 a = new P.A_2(androidx.compose.material3.ContentColorKt.getLocalContentColor());

    private T_2() {
    }
}
