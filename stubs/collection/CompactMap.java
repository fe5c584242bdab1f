// Facade: collection.CompactMap is androidx.collection.ArrayMap (collection-jvm), as transition/TransitionHelper
// uses it for the running transitions per scene root.
package collection;

public class CompactMap extends androidx.collection.ArrayMap<Object, Object> {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
