/*
 * Facade: the minified names c6.a_2 and c6.f_2 of kotlin.jvm.functions.Function0 and Function3, as the
 * Kotlin files use them.
 */
@file:Suppress("ClassName")

package c6

typealias a_2<R> = () -> R

typealias f_2<P1, P2, P3, R> = (P1, P2, P3) -> R
