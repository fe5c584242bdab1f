/* Facade: P5.z_2 is kotlin.collections.EmptyList; q is the instance (emptyList()). */
@file:Suppress("ClassName")

package P5

object z_2 {
    @JvmField
    val q: List<Nothing> = emptyList()
}
