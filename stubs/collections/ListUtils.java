// Facade: collections.ListUtils.lastIndex is kotlin.collections.CollectionsKt.getLastIndex(List).
package collections;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static int lastIndex(List<?> list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }
}
