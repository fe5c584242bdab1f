// Facade: collections.StringResources, the minified kotlin.jvm.internal.Intrinsics/ArraysKt helpers; checkNotNull is Intrinsics.checkNotNull.
package collections

object StringResources {
    @JvmStatic
    fun checkNotNull(value: Any?) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value)
    }
}
