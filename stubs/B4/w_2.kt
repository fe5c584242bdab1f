/* Facade: the minified name B4.w_2 of kotlin.NoWhenBranchMatchedException. */
@file:Suppress("ClassName")

package B4

typealias w_2 = NoWhenBranchMatchedException
