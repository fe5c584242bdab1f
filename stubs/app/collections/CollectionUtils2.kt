/* Facade: app.collections.CollectionUtils2, merged kotlin.collections helpers: toMutableSet and toMutableList (CollectionsKt). */
package app.collections

object CollectionUtils2 {
    @JvmStatic
    fun <T> toMutableSet(items: Iterable<T>): MutableSet<T> = items.toMutableSet()

    @JvmStatic
    fun <T> toMutableList(items: Collection<T>): MutableList<T> = items.toMutableList()
}
