// Facade: collections.StringResources, the minified kotlin.jvm.internal.Intrinsics/ArraysKt helpers; checkNotNull is Intrinsics.checkNotNull,
// copyOf(map) is MapsKt.toMutableMap (a LinkedHashMap copy).
package collections

object StringResources {
    @JvmStatic
    fun checkNotNull(value: Any?) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value)
    }

    @JvmStatic
    fun <K, V> copyOf(map: Map<K, V>): LinkedHashMap<K, V> = LinkedHashMap(map)
}
