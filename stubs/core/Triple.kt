// Facade: the name the decompiled sources give kotlin.Triple. kotlin.Triple is final, so this is the same
// data class under the decompiled name.
package core

/**
 * toString gives Triple(first=…), not kotlin.Triple's (a, b, c).
 */
data class Triple<out A, out B, out C>(val first: A, val second: B, val third: C)
