package app.stance.ui

/** The stance sheet's neutral option (kind 0): selects no stance, the global view. */
@Suppress("UNCHECKED_CAST")
class StanceCallback(val kind: Int, val onSelect: Function1<*, *>) : () -> Unit {
    /**
     * kind is not read. onSelect must accept a null argument, because the cast is unchecked and
     * the call passes null.
     */
    override fun invoke() {
        (onSelect as (String?) -> Unit)(null)
    }
}
