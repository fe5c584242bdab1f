/* Facade: h6.f_2 is kotlin.ranges.IntRange: f_2(first, last, 1) makes one (the progression's step 1), t is EMPTY. */
@file:Suppress("ClassName", "FunctionName")

package h6

typealias f_2 = IntRange

fun f_2(first: Int, last: Int, @Suppress("UNUSED_PARAMETER") step: Int): IntRange = IntRange(first, last)

val IntRange.Companion.t: IntRange get() = EMPTY
