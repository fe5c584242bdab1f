/*
 * Renders one of three composable bodies chosen by mode, with the two held f0_2 fields as shared
 * state. Mode 0 builds a StateAction over both fields and passes it with
 * ButtonContents.actionContent to k0_2.e. Mode 1 and every other mode lay out a row spaced by 10
 * dp that holds two Z0_2.a fields, which read the fields' String values and write back through
 * StateSetter callbacks. Each branch either emits its content or, when the skip check passes,
 * calls R() instead. Callbacks are read back through M() and stored through g0, so repeated
 * invocations can reuse them.
 */
package app.archive.ui

import M.Z0_2
import M.k0_2
import P.f0_2
import app.actions.StateAction
import app.report.StateSetter
import app.report.invoke
import b0.Companion
import app.ui.common.FieldLabels
import w.r_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/**
 * mode picks the branch in invoke: 0, 1, or any other value for the third. In every mode but 0,
 * both fields must hold String values, because invoke casts their value to String and throws
 * otherwise.
 */
@Suppress("UNCHECKED_CAST")
class TextFieldContent(
    val firstField: f0_2<*>,
    val secondField: f0_2<*>,
    val mode: Int,
) : (Any?, Any?) -> Unit {
    /**
     * Both arguments are cast unchecked: composer must be a P.m_2 that is also a P.q_2, and
     * changed must be a Number, or a ClassCastException ends the call.
     */
    override fun invoke(composer: Any?, changed: Any?) {
        when (this.mode) {
            0 -> {
                val row = composer as P.m_2
                // D() is consulted only when the low two bits of changed equal 2. For example,
                // changed = 6 gives 6 and 3 = 2, so a true D() leads to R(), while changed = 1
                // always emits the content.
                if (((changed as Number).toInt() and 3) != 2 || !(row as P.q_2).D()) {
                    val impl = row as P.q_2
                    impl.W(2019999118)
                    var invalid = impl.M()
                    // The value read by M() is compared with the P.l_2.b sentinel. Only on a match
                    // is a new StateAction built and handed to g0, so later invocations reuse the
                    // stored callback instead of building one each time.
                    if (invalid == P.l_2.b) {
                        invalid = StateAction(this.firstField, 13, this.secondField)
                        impl.g0(invalid)
                    }
                    // Unchecked cast: whatever value was stored in this slot must be a () -> Unit,
                    // or this line throws.
                    val submit = invalid as () -> Unit
                    impl.q(false)
                    k0_2.e(
                        submit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ButtonContents.actionContent,
                        impl,
                        805306374,
                        510,
                    )
                } else {
                    (row as P.q_2).R()
                }
            }

            // The setters in this branch are built only when the slot holds the sentinel. The else
            // branch also rebuilds them whenever g reports true for the field.
            1 -> {
                val row = composer as P.m_2
                if (((changed as Number).toInt() and 3) != 2 || !(row as P.q_2).D()) {
                    // The 10 dp spacing goes with b0.b_2.n into r_2.a, and the result is applied
                    // to the row node further down.
                    val outer = Arrangement.spacedBy(10.dp)
                    val modifierCompanion = b0.q_2.Companion
                    val fill = b0.b_2.n
                    val spaced = r_2.a(outer, fill, row, 6)
                    val impl = row as P.q_2
                    val density = impl.P_3
                    val density1 = impl.n()
                    val modifier = b0.a_2.d(row, modifierCompanion)
                    val fill1 = z0.i_2.b
                    // row node: create or reuse it, then apply measure policy, locals, key hash and modifier
                    impl.a0()
                    // When O is true the node is made from z0.i_2.b through m; otherwise j0 is
                    // called. The T calls that follow run in both cases.
                    if (impl.O) {
                        impl.m(fill1)
                    } else {
                        impl.j0()
                    }
                    P.d_2.T(row, z0.i_2.e, spaced)
                    P.d_2.T(row, z0.i_2.d, density1)
                    val equality = z0.i_2.f
                    // b.b_2.s runs only when O is true or the value from M() differs from P_3, so
                    // an equal value skips it.
                    if (impl.O || impl.M() != density) {
                        b.b_2.s(density, impl, density, equality)
                    }
                    P.d_2.T(row, z0.i_2.c, modifier)
                    val t = this.firstField
                    // Throws if the first field holds anything other than a String.
                    val t1 = (t.value as String)
                    impl.W(671603564)
                    var changed1 = impl.M()
                    val gate00 = P.l_2.b
                    if (changed1 == gate00) {
                        // The setter captures the field itself and gets 6, while the second
                        // field's setter gets 7.
                        changed1 = StateSetter(t, 6)
                        impl.g0(changed1)
                    }
                    val baseComposable = changed1 as (Any?) -> Any?
                    impl.q(false)
                    // The first field has no modifier (null third argument) and uses
                    // FieldLabels.typeNameLabel. The second differs in its modifier, its label,
                    // the boolean after the nulls and the trailing integers.
                    Z0_2.a(
                        t1,
                        baseComposable,
                        null,
                        false,
                        false,
                        null,
                        FieldLabels.typeNameLabel,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        true,
                        0,
                        0,
                        null,
                        null,
                        null,
                        row,
                        1572912,
                        12582912,
                        0,
                        8257468,
                    )
                    val t0 = this.secondField
                    val t2 = (t0.value as String)
                    // Only the second field gets a modifier, built from the companion by c_2.h;
                    // the first passes null.
                    val len = androidx.compose.foundation.layout.c_2.h(modifierCompanion, 120, 0.0f, 2)
                    impl.W(671610735)
                    var k = impl.M()
                    if (k == gate00) {
                        k = StateSetter(t0, 7)
                        impl.g0(k)
                    }
                    val baseComposable2 = k as (Any?) -> Any?
                    impl.q(false)
                    Z0_2.a(
                        t2,
                        baseComposable2,
                        len,
                        false,
                        false,
                        null,
                        FieldLabels.hintWordLabel,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        0,
                        0,
                        null,
                        null,
                        null,
                        row,
                        1573296,
                        0,
                        0,
                        8388536,
                    )
                    // q(true) is called once, after both fields, matching the a0() call made
                    // before the node setup; each W(key) group instead ends with q(false).
                    impl.q(true)
                } else {
                    (row as P.q_2).R()
                }
            }

            else -> {
                // Any mode other than 0 and 1 lands here. The layout is the same as in mode 1, but
                // the labels are FieldLabels.customTypeNameLabel and customHintWordLabel, and the
                // group keys and trailing integers differ.
                val row = composer as P.m_2
                if (((changed as Number).toInt() and 3) != 2 || !(row as P.q_2).D()) {
                    val outer = Arrangement.spacedBy(10.dp)
                    val modifierCompanion = b0.q_2.Companion
                    val fill = b0.b_2.n
                    val spaced = r_2.a(outer, fill, row, 6)
                    val impl = row as P.q_2
                    val density = impl.P_3
                    val density1 = impl.n()
                    val modifier = b0.a_2.d(row, modifierCompanion)
                    val fill1 = z0.i_2.b
                    // row node: create or reuse it, then apply measure policy, locals, key hash and modifier
                    impl.a0()
                    if (impl.O) {
                        impl.m(fill1)
                    } else {
                        impl.j0()
                    }
                    P.d_2.T(row, z0.i_2.e, spaced)
                    P.d_2.T(row, z0.i_2.d, density1)
                    val equality = z0.i_2.f
                    if (impl.O || impl.M() != density) {
                        b.b_2.s(density, impl, density, equality)
                    }
                    P.d_2.T(row, z0.i_2.c, modifier)
                    val t = this.firstField
                    val t1 = (t.value as String)
                    impl.W(1933165537)
                    // The g(t) result is ORed with the sentinel check, so the setter is rebuilt
                    // both on first use and whenever g returns true for this field.
                    val changed1 = impl.g(t)
                    var next = impl.M()
                    val gate00 = P.l_2.b
                    if (changed1 || next == gate00) {
                        // Setter indices 8 and 9 stand in for the 6 and 7 used in mode 1.
                        next = StateSetter(t, 8)
                        impl.g0(next)
                    }
                    val baseComposable = next as (Any?) -> Any?
                    impl.q(false)
                    Z0_2.a(
                        t1,
                        baseComposable,
                        null,
                        false,
                        false,
                        null,
                        FieldLabels.customTypeNameLabel,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        true,
                        0,
                        0,
                        null,
                        null,
                        null,
                        row,
                        1572864,
                        12582912,
                        0,
                        8257468,
                    )
                    val t0 = this.secondField
                    val t2 = (t0.value as String)
                    val len = androidx.compose.foundation.layout.c_2.h(modifierCompanion, 120, 0.0f, 2)
                    impl.W(1933172708)
                    val k = impl.g(t0)
                    var next1 = impl.M()
                    if (k || next1 == gate00) {
                        next1 = StateSetter(t0, 9)
                        impl.g0(next1)
                    }
                    val baseComposable2 = next1 as (Any?) -> Any?
                    impl.q(false)
                    Z0_2.a(
                        t2,
                        baseComposable2,
                        len,
                        false,
                        false,
                        null,
                        FieldLabels.customHintWordLabel,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        0,
                        0,
                        null,
                        null,
                        null,
                        row,
                        1573248,
                        0,
                        0,
                        8388536,
                    )
                    impl.q(true)
                } else {
                    (row as P.q_2).R()
                }
            }
        }
    }
}
