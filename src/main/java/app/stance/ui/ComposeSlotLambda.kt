/*
 * Implements three Compose slot bodies in one class, chosen by kind: 0 draws a titled list of
 * stance options, 1 draws two menu entries, and any other value draws one a0_2.a element driven by
 * a Boolean state. The three untyped constructor fields are cast to different types in each
 * branch, so each kind must be paired with matching arguments or a cast throws ClassCastException.
 * Each click handler is built only when impl.g or impl.i reports a change, or when impl.M()
 * returns the P.l_2.b sentinel; otherwise the value from impl.M() is used. p0 is never read.
 */
package app.stance.ui

import I0.V_2
import M.d2_2
import P.Z_2
import P.f0_2
import P.t0_2
import actions.ContextAction
import actions.KeyedAction
import android.content.Context
import components.NoteComponents
import java.util.ArrayList
import menu.ContextStateAction
import menu.MenuController
import menu.MenuSingletons
import app.screens.a0_2
import app.theme.AppTheme
import app.theme.large
import app.theme.medium
import app.theme.screenHorizontal
import app.theme.small
import app.theme.title
import b0.Companion
import androidx.compose.foundation.layout.Arrangement

/**
 * Field types by kind: for 0, selectedStance is a String? (null meaning neutral), neutralStance a
 * Function1 and labelLookup an ArrayList of String; for 1, a Context, a MenuController and an
 * f0_2; otherwise a Function0, a Context and an f0_2 whose value is a Boolean.
 */
class ComposeSlotLambda(
    val selectedStance: Any?,
    val neutralStance: Any?,
    val labelLookup: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Stance picker sheet: a title, the neutral option and one option per stance.
                val second = p1 as P.m_2
                val intValue = (p2 as Number).toInt()
                // The mask keeps bits 0x10 and 0x01, and D() is consulted only when 0x10 is set
                // and 0x01 is clear: p2 = 16 gives 16 and goes on to D(), while 17 or 0 goes
                // straight to drawing.
                if ((intValue and 0x11) == 16 && (second as P.q_2).D()) {
                    second.R()
                } else {
                    val companion = b0.q_2.Companion
                    val modifier = androidx.compose.foundation.layout.b_2.n(companion, 0.0f, 0.0f, 0.0f, AppTheme.spacing(second).large, 7)
                    val arrangement = Arrangement.Top
                    val first3 = w.r_2.a(arrangement, b0.b_2.n, second, 0)
                    val impl = second as P.q_2
                    val napier = impl.P_3
                    val buf: t0_2 = impl.n()
                    val dialogTheme_1 = b0.a_2.d(second, modifier)
                    val factory = z0.i_2.b
                    impl.a0()
                    if (impl.O) {
                        impl.m(factory)
                    } else {
                        impl.j0()
                    }
                    P.d_2.T(second, z0.i_2.e, first3)
                    P.d_2.T(second, z0.i_2.d, buf)
                    val setHash = z0.i_2.f
                    // b.b_2.s runs when impl.O is true or when impl.M() no longer equals the
                    // napier value read before impl.a0().
                    if (impl.O || impl.M() != napier) {
                        b.b_2.s(napier, impl, napier, setHash)
                    }
                    P.d_2.T(second, z0.i_2.c, dialogTheme_1)
                    val titleStyle: V_2 = AppTheme.typography(second).title
                    val titleColor = AppTheme.colors(second).textPrimary
                    d2_2.b("\u9009\u62e9\u5206\u6790\u7acb\u573a",
                            androidx.compose.foundation.layout.b_2.n(companion, AppTheme.spacing(second).screenHorizontal, AppTheme.spacing(second).medium, 0.0f,
                            AppTheme.spacing(second).small, 4), titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            titleStyle, second, 6, 0, 65528)
                    val imagePainter = K.b_2.L()
                    val selected = selectedStance as String?
                    val isNeutral = selected == null
                    impl.W(-2081860004)
                    val onSelect = neutralStance as Function1<*, *>
                    val onSelectChanged = impl.g(onSelect)
                    var neutralClick = impl.M()
                    val empty: Any = P.l_2.b
                    if (onSelectChanged || neutralClick === empty) {
                        // StanceCallback wraps onSelect with tag 0, and a new one is made only
                        // under the change-or-sentinel test above.
                        neutralClick = StanceCallback(0, onSelect)
                        impl.g0(neutralClick)
                    }
                    val fill = neutralClick as Function0<*>
                    impl.q(false)
                    NoteComponents.stanceOption(imagePainter, "\u5168\u5c40\u89c6\u89d2\uff08\u4e2d\u7acb\uff09", isNeutral, fill, second, 48)
                    impl.W(-2081858055)
                    // An empty list leaves only the neutral option, and a non-String element makes
                    // the cast throw. The impl.W before the loop is closed by the impl.q(false)
                    // after it, and each impl.W inside the loop by the impl.q(false) in the same
                    // iteration.
                    for (next in labelLookup as ArrayList<*>) {
                        val option = next as String
                        val optionIcon = K.a_2.n()
                        // Options match by string equality, so two equal labels both show as
                        // selected.
                        val isSelected = selected == option
                        impl.W(2069043230)
                        val changed = impl.g(onSelect) or impl.g(option)
                        var optionClick = impl.M()
                        if (changed || optionClick === empty) {
                            // KeyedAction binds onSelect to this option with tag 7; the two impl.g
                            // results are ORed, so a change in either one rebuilds it.
                            optionClick = KeyedAction(7, onSelect, option)
                            impl.g0(optionClick)
                        }
                        val objects = optionClick as Function0<*>
                        impl.q(false)
                        NoteComponents.stanceOption(optionIcon, option, isSelected, objects, second, 0)
                    }
                    impl.q(false)
                    impl.q(true)
                }
            }

            1 -> {
                // Dropdown menu with two entries.
                val second8 = p1 as P.m_2
                val intValue2 = (p2 as Number).toInt()
                if ((intValue2 and 0x11) == 16 && (second8 as P.q_2).D()) {
                    second8.R()
                } else {
                    val firstText = MenuSingletons.firstItemText
                    val impl = second8 as P.q_2
                    impl.W(-1053404082)
                    // Here selectedStance holds the Context, and labelLookup holds the f0_2 state
                    // that both entries receive.
                    val context = selectedStance as Context
                    val contextChanged = impl.i(context)
                    var firstClick = impl.M()
                    val empty: Any = P.l_2.b
                    val state = labelLookup as f0_2<*>
                    if (contextChanged || firstClick === empty) {
                        firstClick = ContextStateAction(context, state, 1)
                        impl.g0(firstClick)
                    }
                    val onFirst = firstClick as Function0<*>
                    impl.q(false)
                    // Both entries go through M.r_2.b with the same fixed arguments and differ
                    // only in their MenuSingletons text and handler.
                    M.r_2.b(firstText, onFirst, null, null, null, false, null, null, null, impl, 6)
                    val secondText = MenuSingletons.secondItemText
                    impl.W(-1053393733)
                    val controller = neutralStance as MenuController
                    // The second handler depends on both controller and context, so a change in
                    // either rebuilds its ContextAction, which carries tag 8.
                    val changed = impl.i(controller) or impl.i(context)
                    var secondClick = impl.M()
                    if (changed || secondClick === empty) {
                        secondClick = ContextAction(controller, state, context, 8)
                        impl.g0(secondClick)
                    }
                    val onSecond = secondClick as Function0<*>
                    impl.q(false)
                    M.r_2.b(secondText, onSecond, null, null, null, false, null, null, null, impl, 6)
                }
            }

            else -> {
                val p0_1 = p1 as P.m_2
                val p2_1 = (p2 as Number).toInt()
                if ((p2_1 and 0x11) == 16 && (p0_1 as P.q_2).D()) {
                    p0_1.R()
                } else {
                    val state = labelLookup as f0_2<*>
                    // state.value must hold a Boolean; it is read once per call and passed as the
                    // third argument of a0_2.a.
                    val booleanValue = state.value as Boolean
                    val impl = p0_1 as P.q_2
                    impl.W(-1427284492)
                    val context = neutralStance as Context
                    val contextChanged = impl.i(context)
                    var toggle = impl.M()
                    if (contextChanged || toggle === P.l_2.b) {
                        // This is the same ContextStateAction class the first menu entry uses, but
                        // with tag 2 instead of 1.
                        toggle = ContextStateAction(context, state, 2)
                        impl.g0(toggle)
                    }
                    val onToggle = toggle as Function0<*>
                    impl.q(false)
                    val padded = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.layout.b_2.n(b0.q_2.Companion,
                            0.0f, 102f, 0.0f, 0.0f, 13), 25f, 0.0f, 2)
                    // The same selectedStance function fills both of the first two parameters of
                    // a0_2.a.
                    val onClick = selectedStance as Function0<*>
                    a0_2.a(onClick, onClick, booleanValue, onToggle, padded, impl, 24576)
                }
            }
        }
        // Every branch returns Unit, whether it drew or took the R() path.
        return Unit
    }
}
