/* Facade: app.util.ListBuilders, kotlin.collections' listOf(element) (CollectionsKt): singleItemList. */
package app.util

object ListBuilders {
    @JvmStatic
    fun <T> singleItemList(item: T): List<T> = listOf(item)
}
