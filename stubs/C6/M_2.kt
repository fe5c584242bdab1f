/*
 * Stand-in: C6.M_2, an unidentified kotlinx.serialization internal type (survey: the first element of an
 * ArrayList, e.g. a TaggedDecoder tag stack) of which SecureComponentFactory id 14 calls b(); only that
 * member, as an interface.
 */
@file:Suppress("ClassName")

package C6

interface M_2 {
    fun b(): Any?
}
