// Stand-in for ConstraintLayout's R.styleable.State (ConstraintLayout is not served here): ENTRY is the attribute
// array a <State>/<Variant> entry is read with, index 0 its id and index 1 the layout of its constraints
// (android:layout here, as the library's own constraints attribute is not in this app's resources).
package constraint;

public final class Styleables {
    public static final int[] ENTRY = {android.R.attr.id, android.R.attr.layout};

    private Styleables() {
    }
}
