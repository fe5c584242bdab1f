// Facade: kotlin.jvm.internal.r_2 is kotlin.jvm.internal.ArrayIteratorKt; g is iterator(array).
package kotlin.jvm.internal;

import java.util.Iterator;

public final class r_2 {
    private r_2() {
    }

    public static <T> Iterator<T> g(T[] array) {
        return ArrayIteratorKt.iterator(array);
    }
}
