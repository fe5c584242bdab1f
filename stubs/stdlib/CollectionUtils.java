// Facade: the name the decompiled sources give kotlin.collections.CollectionsKt (collectionSizeOrDefault).
package stdlib;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
