// Facade: collections.EmptyLists is kotlin.collections.EmptyList; INSTANCE is emptyList().
package collections;

import java.util.List;

public final class EmptyLists {
    public static final List<Object> INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyLists() {
    }
}
