// Facade: the name the decompiled sources give kotlin.collections.CollectionsKt (toSet, joinToString).
// joinToString takes the decompiled default-argument form: a null prefix or postfix is the default "".
package stdlib;

import java.util.Set;
import kotlin.jvm.functions.Function1;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T> Set<T> toSet(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toSet(iterable);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String joinToString(Iterable<?> iterable, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, Function1 transform, int mask) {
        // mask is ignored, so a defaulted separator is not replaced by Kotlin's ", ".
        return kotlin.collections.CollectionsKt.joinToString(iterable, separator,
                prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }
}
