/*
 * Facade: the minified name c6.g_2 of kotlin.jvm.functions.Function4, whose invoke the decompiled
 * implementations write as d.
 */
@file:Suppress("ClassName")

package c6

interface g_2<P1, P2, P3, P4, R> : (P1, P2, P3, P4) -> R {
    fun d(p1: P1, p2: P2, p3: P3, p4: P4): R

    override fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R = d(p1, p2, p3, p4)
}
