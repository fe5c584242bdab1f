/*
 * Supplies the start button's row content as a function of a RowScope, a composer and flags,
 * building a text style from size 18 and weight N0.q_2.w and passing it with the label to d2_2.b.
 * The companion holds one shared instance, so callers need not allocate one.
 */
package app.auth

import I0.V_2
import M.d2_2
import N0.w
import P.m_2
import P.q_2
import P5.F_2
import androidx.compose.foundation.layout.RowScope

/** Content of the start button: the start label with a larger, heavier font. */
class StartButton : Function3<RowScope, m_2, Int, Unit> {
    override fun invoke(
        button: RowScope,
        composer: m_2,
        flags: Int
    ) {
        // Only when the flag test passes and D() is true does it call R(), and the label is not
        // built.
        if ((flags and 0x11) == 16 && (composer as q_2).D()) {
            composer.R()
        } else {
            val fontSize = F_2.y(18)
            val fontWeight = N0.q_2.w
            val textStyle = V_2(0L, fontSize, fontWeight, null, null, 0L, 0, 0L, 16777209)

            d2_2.b(
                "\u73b0\u5728\u5f00\u59cb", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                textStyle, composer, 6, 1572864, 65534
            )
        }
    }

    companion object {
        @JvmField
        val instance = StartButton()
    }
}
