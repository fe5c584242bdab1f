/* Facade: h6.c_2 is kotlin.ranges.IntProgression; q and r are its first and last. */
@file:Suppress("ClassName")

package h6

typealias c_2 = IntProgression

val IntProgression.q: Int get() = first

val IntProgression.r: Int get() = last
