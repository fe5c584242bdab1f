// Facade: the minified name O5.G_2 of kotlin.Unit; a is its one value. Kotlin can't name kotlin.Unit under
// another name that Java also sees, so the value is this class's own instance, which the decompiled bodies
// return where Unit is returned (callers discard it).
package O5;

public final class G_2 {
    public static final G_2 a = new G_2();

    private G_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
