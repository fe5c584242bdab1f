/*
 * Facade: d7.a_2 is org.intellij.markdown.html.BitSet (a java.util.BitSet with its size); q = size.
 */
@file:Suppress("ClassName")

package d7

typealias a_2 = org.intellij.markdown.html.BitSet

val org.intellij.markdown.html.BitSet.q: Int get() = size
