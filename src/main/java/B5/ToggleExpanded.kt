package B5

/** The provider chooser's click (kind 17): flips the expanded state it is given. */
@Suppress("UNCHECKED_CAST")
class ToggleExpanded(val state: P.f0_2<*>, val kind: Int) : () -> Unit {
    override fun invoke() {
        val expanded = state as P.f0_2<Boolean>
        // Each click inverts the stored flag, so two clicks restore it.
        expanded.value = !expanded.value
    }
}
