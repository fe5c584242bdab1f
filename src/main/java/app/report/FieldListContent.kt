/*
 * Puts two lazy-list item bodies behind one three-argument function and picks between them by
 * kind. Kind 0 builds an editor for one FactField, and kind 1 builds a provider list. Each public
 * constructor fixes kind and stores its arguments in the untyped values, field and state slots.
 * invoke later casts those slots back to the types that constructor accepted. invoke expects a
 * LazyItemScope, a composer and an Int flag set, in that order.
 */
package app.report

import app.llm.LlmProvider
import b0.Companion
import androidx.compose.foundation.lazy.LazyItemScope
import app.theme.DealDimens
import app.theme.DealDimensDefaults

/**
 * kind chooses the branch in invoke, and the types in values, field and state depend on it, so
 * only the public constructors should set them.
 */
class FieldListContent private constructor(
    val kind: Int,
    val index: Int,
    val values: Any?,
    val field: Any?,
    val state: Any?,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Kind 0: values is the key prefix, field is the edited fact, and state is the handler that
     * takes a key, an index and a new value.
     */
    constructor(values: String, field: FactField, state: (String, Int, String) -> Unit, index: Int) : this(
        0,
        index,
        values,
        field,
        state
    )

    /**
     * Kind 1: values is the list shown, field is the LlmProvider passed on, and state is the
     * object wrapped by the select action.
     */
    constructor(values: List<*>, index: Int, field: LlmProvider, state: P.f0_2<*>) : this(
        1,
        index,
        values,
        field,
        state
    )

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                // Editor row for one fact field
                p1 as LazyItemScope
                val composer = p2 as P.m_2
                val changed = (p3 as Number).toInt()
                // When changed masked with 0x11 equals 16 and D() returns true, only R() runs and
                // no content is built; any other flag value reaches the else branch.
                if ((changed and 0x11) == 16 && (composer as P.q_2).D()) {
                    (composer as P.q_2).R()
                } else {
                    val fieldValue = field as FactField
                    val prefix = values as String
                    // Example: prefix "p" and key "k" give the editor key "p_k".
                    val fieldKey = prefix + "_" + fieldValue.key
                    val impl = composer as P.q_2
                    impl.W(-1651544270)
                    val onEdit = state as (String, Int, String) -> Unit
                    // The callback is rebuilt when onEdit, prefix or index has changed, or when
                    // M() returned P.l_2.b; otherwise the one returned by M() is reused.
                    val editOrPrefixChanged = impl.g(onEdit) or impl.g(prefix)
                    val index = this.index
                    val anyChanged = editOrPrefixChanged or impl.e(index)
                    var remembered = impl.M()
                    if (anyChanged || remembered == P.l_2.b) {
                        // The callback gets prefix as its key, not the combined fieldKey, so
                        // onEdit receives the prefix, the index and the new value.
                        remembered = FieldEditCallback(onEdit, prefix, index)
                        impl.g0(remembered)
                    }
                    val onValueChange = remembered as (String) -> Unit
                    impl.q(false)
                    FactFieldEditor(fieldKey, fieldValue, onValueChange, impl, 0)
                }
            }
            else -> {
                // Provider selection list
                p1 as LazyItemScope
                val composer = p2 as P.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as P.q_2).D()) {
                    (composer as P.q_2).R()
                } else {
                    val impl = composer as P.q_2
                    impl.W(-203166896)
                    var remembered = impl.M()
                    // This action is rebuilt only when M() returns P.l_2.b, so later changes to
                    // state do not replace it.
                    if (remembered == P.l_2.b) {
                        remembered = B5.ToggleExpanded(state as P.f0_2<*>, 17)
                        impl.g0(remembered)
                    }
                    val onSelect = remembered as () -> Unit
                    impl.q(false)
                    val modifierCompanion = b0.q_2.Companion
                    impl.W(-358777271)
                    // The dimensions are read through DealDimensDefaults.localDimens, between
                    // their own W and q(false) calls.
                    val dimensions = impl.l(DealDimensDefaults.localDimens) as DealDimens
                    impl.q(false)
                    // The top padding comes from the rhythmBreath dimension; the other sides are 0.
                    val modifier = androidx.compose.foundation.layout.b_2.n(modifierCompanion, 0f, dimensions.rhythmBreath, 0f, 0f, 13)
                    // The list, the index, the provider, the remembered select action and the
                    // modifier go to K3.a_2.H with flag 3072.
                    K3.a_2.H(values as List<*>, index, field as LlmProvider, onSelect, modifier, impl, 3072)
                }
            }
        }
    }
}
