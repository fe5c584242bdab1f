/*
 * A stateless singleton slot that calls w.c_2.b with a modifier from layout.c_2.f(Companion, 0f),
 * or takes the R() path when the p2 flags allow it.
 */
package app.stance.ui

import b0.Companion

object DividerItem : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val first2 = p1 as P.m_2
        val intValue = (p2 as Number).toInt()
        if ((intValue and 0x11) == 16 && (first2 as P.q_2).D()) {
            first2.R()
        } else {
            w.c_2.b(first2, androidx.compose.foundation.layout.c_2.f(b0.q_2.Companion, 0f))
        }
        return Unit
    }
}
