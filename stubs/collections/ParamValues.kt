// Facade: collections.ParamValues.wrap is kotlin.collections.listOf(element) (CollectionsKt__CollectionsJVMKt).
package collections

object ParamValues {
    @JvmStatic
    fun wrap(value: Any?): List<Any?> = listOf(value)
}
