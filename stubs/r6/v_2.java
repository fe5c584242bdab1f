// Facade: r6.v_2, an R8 merge of kotlinx.coroutines top-level helpers; the members ComposeScreenHelpers
// uses: the field e JobSupport's COMPLETING_WAITING_CHILDREN marker, v unboxState(state).
package r6;

public final class v_2 {
    public static final Object e = kotlinx.coroutines.JobSupportKt.COMPLETING_WAITING_CHILDREN;

    private v_2() {
    }

    public static Object v(Object state) {
        return kotlinx.coroutines.JobSupportKt.unboxState(state);
    }
}
