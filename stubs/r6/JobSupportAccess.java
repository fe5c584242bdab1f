// Facade helper for r6.v_2: reaches kotlinx.coroutines' internal JobSupport helpers, which Java sees as public statics.
package r6;

final class JobSupportAccess {
    static final Object COMPLETING_WAITING_CHILDREN = kotlinx.coroutines.JobSupportKt.COMPLETING_WAITING_CHILDREN;

    private JobSupportAccess() {
    }

    static Object unboxState(Object state) {
        return kotlinx.coroutines.JobSupportKt.unboxState(state);
    }
}
