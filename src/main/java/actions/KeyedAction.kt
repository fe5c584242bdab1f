package actions

/** A keyed option's click (kind 7): hands the option's key to the selection callback. */
@Suppress("UNCHECKED_CAST")
class KeyedAction(val kind: Int, val onSelect: Function1<*, *>, val key: String) : () -> Unit {
    /**
     * The cast is unchecked; onSelect must take a String or it fails when it uses key.
     */
    override fun invoke() {
        (onSelect as (String) -> Unit)(key)
    }
}
