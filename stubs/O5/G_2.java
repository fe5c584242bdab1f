// Facade: the minified name O5.G_2 of kotlin.Unit; a is INSTANCE.
package O5;

public final class G_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private G_2() {
    }
}
