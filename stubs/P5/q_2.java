// Facade: the minified name P5.q_2 of kotlin.collections.CollectionsKt: q0 is joinToString with the
// compiler's default mask (bit 1 prefix, 2 postfix, 3 limit, 4 truncated, 5 transform defaulted), u0 sortedWith.
package P5;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class q_2 {
    private q_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static String q0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        // The limit is fixed at -1, so the result is never truncated.
        return CollectionsKt.joinToString(items, separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix,
                -1, "...", (mask & 32) != 0 ? null : transform);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List u0(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }
}
