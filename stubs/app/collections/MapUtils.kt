/* Facade: app.collections.MapUtils, kotlin.collections' Map.toMutableMap() (MapsKt): copyMap gives a mutable copy. */
package app.collections

object MapUtils {
    @JvmStatic
    fun <K, V> copyMap(map: Map<K, V>): MutableMap<K, V> = map.toMutableMap()
}
