/* Stand-in: z4.c_2 is tink's DeterministicAeadWrapper; b its single instance. */
@file:Suppress("ClassName")

package z4

object c_2 {
    @JvmField
    val b: Any = u4.c_2::class.java
}
