// Facade helper for maps.FloatIndexMap: ObjectFloatMap's findKeyIndex and values are @PublishedApi
// internal, which Java sees as public members.
package maps;

import androidx.collection.ObjectFloatMap;

final class FloatMapAccess {
    private FloatMapAccess() {
    }

    static <K> int findKeyIndex(ObjectFloatMap<K> map, K key) {
        return map.findKeyIndex(key);
    }

    static float[] values(ObjectFloatMap<?> map) {
        return map.values;
    }
}
