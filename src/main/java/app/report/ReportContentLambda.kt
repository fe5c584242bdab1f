/*
 * Puts six composable bodies behind one three-argument function, chosen by kind, with data holding
 * each branch's single input. The branches build evidence quotes for a FactField, a section title,
 * an archive folder name, a gradient sweep box, a call to D0_2.d driven by a MutableIntState, and
 * an upload-template button bound to an activity result launcher. invoke takes a scope, a composer
 * and an Int flag set. Branches 0 and 4 ignore the flags, while the others may skip building
 * through the flag check and D(). Callbacks are kept through M() and g0 and rebuilt only when
 * their input changes.
 */
package app.report

import I0.V_2
import M.d2_2
import com.selrivel.deal.data.model.ArchiveFolder
import app.screens.D0_2
import app.screens.TemplateButtons
import app.theme.AppTheme
import b0.Companion
import b0.h
import i0.Companion
import androidx.compose.ui.text.font.FontWeight
import q.getValue
import q.t
import w.a
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/**
 * kind picks the branch, and data must hold the type that branch casts to: FactField for 0, String
 * for 1, ArchiveFolder for 2, q.L_2 for 3, MutableIntState for 4, and
 * ManagedActivityResultLauncher for any other value.
 */
class ReportContentLambda(
    val kind: Int,
    val data: Any?,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                // Column of quoted evidence lines for a fact field
                p1 as AnimatedVisibilityScope
                val composer = p2 as P.m_2
                (p3 as Number).toInt()
                val arrangement = Arrangement.spacedBy(2f.dp)
                val padding = androidx.compose.foundation.layout.b_2.n(b0.q_2.Companion, 0f, 4f, 0f, 0f, 13)
                val measurePolicy = w.r_2.a(arrangement, b0.b_2.n, composer, 6)
                val impl = composer as P.q_2
                val compoundKeyHash = impl.P_3
                val localMap = impl.n()
                val modifier = b0.a_2.d(composer, padding)
                val nodeFactory = z0.i_2.b
                impl.a0()
                // impl.O chooses between m(nodeFactory) and j0() before T applies the measure
                // policy, the local map and the modifier.
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.j0()
                }
                P.d_2.T(composer, z0.i_2.e, measurePolicy)
                P.d_2.T(composer, z0.i_2.d, localMap)
                val setCompoundKeyHash = z0.i_2.f
                // compoundKeyHash is passed on when impl.O is true or when M() differs from it.
                if (impl.O || impl.M() != compoundKeyHash) {
                    b.b_2.s(compoundKeyHash, impl, compoundKeyHash, setCompoundKeyHash)
                }
                P.d_2.T(composer, z0.i_2.c, modifier)
                impl.W(1052894839)
                // Each evidence string adds one text wrapped in double quotes, so abc shows as
                // "abc"; an empty evidence list adds no text.
                for (evidence in (data as FactField).evidence) {
                    val quoted = "\"" + evidence + "\""
                    val fontSize = P5.F_2.y(12)
                    val color = i0.g0_2.d(4284900966L)
                    d2_2.b(quoted, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        V_2(color, fontSize, null, FontStyle(1), null, 0L, 0, 0L, 16777204), composer, 0, 0, 65534)
                }
                // Each W(...) in this file is followed by q(false) after its block, and this
                // branch ends with q(true) after a0(), so keep these calls matched when editing.
                impl.q(false)
                impl.q(true)
            }
            1 -> {
                // Section title text
                p1 as LazyItemScope
                val composer = p2 as P.m_2
                val changed = (p3 as Number).toInt()
                // This is the same flag check used by branch 2 and the default branch: a masked
                // value of 16 with D() true leaves only R().
                if ((changed and 0x11) == 16 && (composer as P.q_2).D()) {
                    (composer as P.q_2).R()
                } else {
                    // data must be a non-null String; a null throws NullPointerException at the
                    // !!.
                    val title = (data as String?)!!
                    val fontSize = P5.F_2.y(13)
                    val weight = FontWeight.SemiBold
                    // Size 13 and SemiBold are shared with branch 2, which differs only in its
                    // colour, ArchiveListColors.mutedText.
                    val color = SectionTitleColor
                    val style = V_2(color, fontSize, weight, null, null, 0L, 0, 0L, 16777208)
                    d2_2.b(title, androidx.compose.foundation.layout.b_2.n(b0.q_2.Companion, 20f, 12f, 0f, 4f, 4), 0L,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
                }
            }
            2 -> {
                // Archive folder header text
                p1 as LazyItemScope
                val composer = p2 as P.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as P.q_2).D()) {
                    (composer as P.q_2).R()
                } else {
                    // data must be an ArchiveFolder, and only its name is shown.
                    val folder = data as ArchiveFolder
                    val fontSize = P5.F_2.y(13)
                    val weight = FontWeight.SemiBold
                    val color = F5.ArchiveListColors.mutedText
                    val style = V_2(color, fontSize, weight, null, null, 0L, 0, 0L, 16777208)
                    // These arguments differ from branch 1 only in the fourth value, 6f instead of
                    // 4f.
                    val padding = androidx.compose.foundation.layout.b_2.n(b0.q_2.Companion, 20f, 12f, 0f, 6f, 4)
                    d2_2.b(folder.name, padding, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 48, 0, 65532)
                }
            }
            3 -> {
                // Background box with a moving gradient sweep
                val scope = p1 as w.q_2
                val composer = p2 as P.m_2
                val changed = (p3 as Number).toInt()
                // If changed has neither bit of 6 set, 4 or 2 is added depending on g(scope).
                // Example: changed 0 with g true gives dirty 4, and 4 and 0x13 is 0, not 18, so
                // the content is built. Example: changed 16 with g false gives 18, which matches,
                // so D() decides.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as P.q_2).g(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as P.q_2).D()) {
                    (composer as P.q_2).R()
                } else {
                    // maxWidth comes from scope.a() and scales the sweep offset.
                    val maxWidth = scope.a()
                    val modifierCompanion = b0.q_2.Companion
                    val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                    modifierCompanion.h(fillMaxSize)
                    // The plain chipBG box is emitted before the gradient box.
                    w.n_2.a(androidx.compose.foundation.a_2.b(fillMaxSize, AppTheme.colors(composer).chipBG, i0.g0_2.a), composer, 0)
                    // The offset is the value read from data's t, times maxWidth, times 1.5; for
                    // example, 0.5 with maxWidth 200 gives 150.
                    val sweep = androidx.compose.foundation.layout.b_2.h(fillMaxSize,
                        ((data as q.L_2).t.getValue() as Number).toFloat() * maxWidth * 1.5f, 0f, 2)
                    val brushCompanion = i0.r_2.Companion
                    // The first and last colours are the same, so the gradient starts and ends on
                    // the chip background with the divider colour in the middle.
                    val colors = arrayOf(
                        i0.y_2(AppTheme.colors(composer).chipBG),
                        i0.y_2(AppTheme.colors(composer).divider),
                        i0.y_2(AppTheme.colors(composer).chipBG),
                    )
                    w.n_2.a(androidx.compose.foundation.a_2.a(sweep, i0.q_2.a(brushCompanion, colors.toList()), null, 6),
                        composer, 0)
                }
            }
            4 -> {
                // There is no flag check, so the index is read and the setter resolved on every
                // invocation.
                p1 as AnimatedVisibilityScope
                val composer = p2 as P.m_2
                (p3 as Number).toInt()
                val indexState = data as MutableIntState
                val current = indexState.intValue
                // isLast is true only when intValue is 2; intValue is read again here rather than
                // reusing current.
                val isLast = indexState.intValue == 2
                val impl = composer as P.q_2
                impl.W(-1495368385)
                // The setter from u5.SetStepIndex is rebuilt when g(indexState) reports a change
                // or when M() returns P.l_2.b.
                val stateChanged = impl.g(indexState)
                var remembered = impl.M()
                if (stateChanged || remembered == P.l_2.b) {
                    remembered = u5.SetStepIndex(indexState, 1)
                    impl.g0(remembered)
                }
                val onChange = remembered as (Int) -> Unit
                impl.q(false)
                // Example: intValue 2 passes current 2 and isLast true, while intValue 1 passes 1
                // and false.
                D0_2.d(current, isLast, onChange, impl, 0)
            }
            else -> {
                // Any kind outside 0 to 4 lands here, so data must be a
                // ManagedActivityResultLauncher.
                p1 as LazyItemScope
                val composer = p2 as P.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as P.q_2).D()) {
                    (composer as P.q_2).R()
                } else {
                    val impl = composer as P.q_2
                    impl.W(-1427293835)
                    val launcher = data as ManagedActivityResultLauncher<*, *>
                    // Here the launcher is checked with i rather than g, and a change or P.l_2.b
                    // from M() rebuilds the open action.
                    val launcherChanged = impl.i(launcher)
                    var remembered = impl.M()
                    if (launcherChanged || remembered == P.l_2.b) {
                        remembered = C5.OpenFilePicker(launcher, 3)
                        impl.g0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    impl.q(false)
                    // The remembered C5.OpenFilePicker action becomes the button's click handler.
                    TemplateButtons.UploadTemplateButton(onClick, impl, 0)
                }
            }
        }
    }
}
