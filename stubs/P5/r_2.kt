/* Facade: P5.r_2 is kotlin.collections.ArraysKt; Z is toList(array). */
@file:Suppress("ClassName")

package P5

object r_2 {
    @JvmStatic
    fun <T> Z(array: Array<out T>): List<T> = array.toList()
}
