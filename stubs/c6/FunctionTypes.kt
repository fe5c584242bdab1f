/*
 * Facade: the minified name c6.f_2 of kotlin.jvm.functions.Function3, as the Kotlin files use it
 * (c6.a_2, Function0, is a Java interface in a_2.java: Java files implement it).
 */
@file:Suppress("ClassName")

package c6

typealias f_2<P1, P2, P3, R> = (P1, P2, P3) -> R
